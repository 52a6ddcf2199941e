package app.translate

import android.view.View
import com.github.ybq.android.spinkit.SpinKitView

/**
 * The part of the merged class MultiModeAdapter (MultiModeAdapter.java, which holds library code
 * that is not the app's: Remote Config defaults parsing, a barcode writer, an OkHttp connection
 * pool, a retrofit future adapter, ML Kit logging, and stays out of the build) that the app uses:
 * it holds one view of a binding, such as the loading spinner of a post editor.
 */
class MultiModeAdapter(@JvmField val delegate: Any?) {
    companion object {
        @JvmStatic
        fun wrap(view: View): MultiModeAdapter = MultiModeAdapter(view as SpinKitView)
    }
}
