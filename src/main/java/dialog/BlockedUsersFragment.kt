/*
 * Inflates the blocked-users layout into a w9_2 binding. Once the view exists, it gives the list a
 * vertical layout manager, wires the back button to pop this fragment and asks the server for the
 * blocked users through the hosting activity's settings holder. The binding is set only between
 * onCreateView and onDestroyView, so code that reaches it after the view is gone finds null.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.SearchSettingsCallback
import com.talnofen.vanillapp.model.relation.BlockedUsersListResponse
import retrofit2.Callback
import com.google.android.gms.internal.mlkit_translate.w9_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.util.AppPreferences
import com.talnofen.vanillapp.view.activity.SearchSettingsActivity

/**
 * The list of users the current user blocked, shown over the search settings; each row can
 * unblock its user. binding.X is the list and binding.Y the text shown when nobody is blocked.
 */
class BlockedUsersFragment : Fragment() {
    @JvmField
    var binding: w9_2? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_blocked_users, container, false)
        // The !! asserts that both views are in the layout, so a missing id fails here with a
        // NullPointerException instead of later in onViewCreated.
        binding = w9_2(
            root,
            root.findViewById<RecyclerView>(R.id.blockedUsersRecyclerView)!!,
            root.findViewById<RelativeLayout>(R.id.noBlockedUsersLayout)!!,
            0
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no views once they are destroyed. The binding!! in
        // onViewCreated depends on onCreateView having run first.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.X as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.blockedUsersBackButton)!!.setOnClickListener { parentFragmentManager.popBackStack() }
        loadBlockedUsers()
    }

    /** Requests the blocked users; SearchSettingsCallback kind 0 fills the list. */
    @Suppress("UNCHECKED_CAST")
    fun loadBlockedUsers() {
        // Outside SearchSettingsActivity there is no holder, so nothing is requested and the list
        // stays empty.
        val holder = (activity as? SearchSettingsActivity)?.settingsHolder ?: return
        val context = requireContext()
        holder.getApi().getBlockedUsers(AppPreferences.getToken(context), AppPreferences.getUserId(context))
            .enqueue(SearchSettingsCallback(holder, 0) as Callback<BlockedUsersListResponse>)
    }
}
