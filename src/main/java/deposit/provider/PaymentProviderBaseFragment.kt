/*
 * Hosts the payment provider list screen for subclasses that supply the title, target and type. On
 * view creation it binds the toolbar and list, starts observing the view model's state and one-off
 * actions, then configures and loads providers. State updates feed the adapter and the progress
 * overlay through the selector objects. Actions reach the abstract callbacks via
 * PaymentProviderActionHandler.
 */
package deposit.provider

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import app.ui.binding2.ProgressBinding
import app.payment2.showPaymentProviderInfo
import app.ui.directions.viewModelFactory
import seldador.SeldaDorClickHandler
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import com.bravenor.R

abstract class PaymentProviderBaseFragment : Fragment(R.layout.fragment_payment_provider_list) {
    /**
     * Created through viewModelFactory and scoped to this fragment, so the toolbar listener and
     * action handler reach the same instance.
     */
    internal val viewModel: PaymentProviderViewModel by viewModels { viewModelFactory(this) }
    private lateinit var binding: ProgressBinding
    internal lateinit var adapter: PaymentProviderAdapter

    abstract val title: String
    abstract val providerTarget: PaymentProviderTarget
    abstract val providerType: PaymentProviderType

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding = ProgressBinding.bind(view)

        // Tied to the view lifecycle, so the back callback is removed along with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.toolbar.title = title
        binding.toolbar.setOnMenuItemClickListener(ToolbarMenuItemClickListener(this))

        adapter = PaymentProviderAdapter(
            providerType,
            onPaymentProviderClicked = { SeldaDorClickHandler(1, this).invoke(it) },
            onRegulatorClicked = {
                showPaymentProviderInfo(it)
            },
        )

        binding.progressRecyclerView.adapter = adapter

        // Observers start before the view model is configured and asked to load, so the fetch's
        // state and actions are collected.
        launchStateFlowObserver(viewModel.stateFlow, ::onPaymentProviderStateUpdated)

        launchSharedFlowObserver(viewModel.actionChannel, PaymentProviderActionHandler(this))

        viewModel.setupProviderTarget(providerTarget)
        viewModel.setupTransactionType(providerType)

        viewModel.getPaymentProviders()
    }

    private fun onPaymentProviderStateUpdated(state: PaymentProviderState) {
        // The legal entity is set before submitList so rows bound from the new list see it.
        adapter.legalEntity = LegalEntitySelector(state)
        adapter.submitList(ProviderListSelector(state))
        with(binding) {
            progressLayout.isVisible = IsInProgressSelector(state)
        }
    }

    abstract fun onProviderSelected(
        paymentProvider: PaymentProvider,
        paymentAgent: PaymentAgent,
    )

    abstract fun onProviderAgentChanged(
        paymentProvider: PaymentProvider,
        paymentAgent: PaymentAgent?,
    )

    abstract fun onTransferRequested(
        visitorName: String,
        visitorEmail: String,
        groupId: String,
    )

    abstract fun onProvidersRefreshed()
}
