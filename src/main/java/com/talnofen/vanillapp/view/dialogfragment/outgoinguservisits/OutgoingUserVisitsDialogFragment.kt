/*
 * A cancelable dialog that shows the user's outgoing visits as a Compose list. onViewCreated
 * starts viewModel.listOutgoingUserVisits() and observes its status, while the list itself reads
 * viewModel.userVisits during composition. The stored token goes to every row, and tapping a row
 * passes that visit's visitUserId to ma_2.u.
 */
package com.talnofen.vanillapp.view.dialogfragment.outgoinguservisits

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.firebase_auth_api.ma_2
import com.google.android.gms.internal.mlkit_common.y5_2
import com.talnofen.vanillapp.R
import com.talnofen.vanillapp.composable.ActivityStatusBar
import com.talnofen.vanillapp.model.relation.UserVisit
import com.talnofen.vanillapp.ui.AppTheme
import com.talnofen.vanillapp.view.dialogfragment.SwitchingHiltDialogFragment
import com.talnofen.vanillapp.viewmodel.OutgoingUserVisitsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.talnofen.vanillapp.api.Status

@AndroidEntryPoint
class OutgoingUserVisitsDialogFragment : SwitchingHiltDialogFragment(4) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val viewModel: OutgoingUserVisitsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The token is read once each time the view is created, so a token stored later is not
        // picked up until the view is rebuilt. It is null when no "token" key is stored, and every
        // row gets this same value.
        val token = sharedPreferences.getString("token", null)

        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // lasts only as long as this view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    Column {
                        ActivityStatusBar(stringResource(R.string.recently_visited)) {
                            dismiss()
                        }
                        LazyColumn {
                            val userVisits: List<UserVisit> = viewModel.userVisits.value

                            // Rows are keyed by visit id, so Compose item state follows the visit
                            // rather than the position. Ids must be unique, because LazyColumn
                            // throws on a duplicate key.
                            items(
                                count = userVisits.size,
                                key = { userVisits[it].id },
                                contentType = { null },
                            ) { index ->
                                val item: UserVisit = userVisits[index]
                                OutgoingUserVisitItem(token, item, { userVisit ->
                                    ma_2.u(requireContext(), userVisit.visitUserId, false)
                                })
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only ERROR triggers an action, calling y5_2.u with this fragment. LOADING and SUCCESS do
        // nothing here, since the rows come from userVisits, not from the observed resource.
        viewModel.listOutgoingUserVisits().observe(this) { resource ->
            when (resource.status) {
                Status.ERROR -> y5_2.u(this)
                Status.LOADING -> {}
                Status.SUCCESS -> {}
            }
        }
    }
}
