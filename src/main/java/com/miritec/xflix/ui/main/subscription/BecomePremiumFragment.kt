/*
 * Shows the subscription packages and lets a logged-in user pay for one with PayPal, with a Stripe
 * payment sheet, or by sending an offline purchase email. handleResponse starts the view model
 * requests and sets up the observers. The package list arrives in setRecycler, and a tap there
 * stores packageDetails and opens showPayment. The PayPal path builds and captures an order in
 * payPal. The Stripe path goes from stripPayment to the stripResponse observer, then to strip and
 * presentPaymentSheet. Both payment paths finish by calling subscribePackage, whose success marks
 * the user premium and leaves the screen. The gateway keys and the chosen package are shared
 * fragment state that these callbacks read later.
 */
package com.miritec.xflix.ui.main.subscription

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.error.OnError
import com.paypal.checkout.order.Amount
import com.paypal.checkout.order.AppContext
import com.paypal.checkout.order.PurchaseUnit
import com.paypal.checkout.createorder.OrderIntent
import com.paypal.checkout.paymentbutton.PayPalButton
import com.miritec.xflix.adapter.AdapterPackage
import com.miritec.xflix.data.factory.SubscriptionFactory
import com.miritec.xflix.data.repository.SubscriptionRepository
import com.miritec.xflix.data.response.subscription.ResponsePackage
import com.miritec.xflix.data.response.subscription.ResponseStrip
import com.miritec.xflix.databinding.FragmentBecomePremiumBinding
import com.miritec.xflix.databinding.PopapPaymentBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.ui.landing.LandingActivity
import com.miritec.xflix.util.Ads
import com.miritec.xflix.util.Const
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.toast
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult

class BecomePremiumFragment : Fragment(){
    companion object {
        private const val TAG = "BecomePremiumFragment"
    }

    private var _binding: FragmentBecomePremiumBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Set by the adapter click in setRecycler and read with !! by every payment callback, so
     * payment can only start after a package has been tapped.
     */
    private var packageDetails: ResponsePackage.Data? = null
    /**
     * The factory lambda runs on first access of viewModel, which is handleResponse during
     * onViewCreated, so requireContext() is attached by then.
     */
    private val viewModel: SubscriptionViewModel by viewModels{
        SubscriptionFactory(
            SubscriptionRepository(
                requireContext()
            )
        )
    }
    private var ads: Ads? = null
    /**
     * Filled from the payment gateway response; onViewCreated seeds it with an empty string, which
     * showPayment treats as no PayPal id yet.
     */
    private lateinit var paypalClientId: String
    /**
     * Assigned only in the gateway success branch and read in strip when the Stripe configuration
     * is initialised.
     */
    private lateinit var stripPublishKey: String
    /**
     * paymentSheet is built in onViewCreated; customerConfig and paymentIntentClientSecret are
     * assigned in strip just before presentPaymentSheet reads them.
     */
    lateinit var paymentSheet: PaymentSheet
    lateinit var customerConfig: PaymentSheet.CustomerConfiguration
    lateinit var paymentIntentClientSecret: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBecomePremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        // Created during view setup so the sheet's result callback is registered with the fragment
        // before it starts; results come back through onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
        // Starting with an empty string lets showPayment test isNotEmpty without touching an
        // uninitialised lateinit, and it skips PayPal setup until the gateway answers.
        paypalClientId=""
        handleResponse()
        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun handleResponse(){
        viewModel.packages()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // re-added on the next onViewCreated.
        viewModel.packagesResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Success -> {
                    it.data?.let { response ->
                        Log.d(TAG, "handleResponse: $response")
                        // A null package list becomes an empty list, so the recycler is still
                        // reset rather than left untouched.
                        setRecycler(response.data ?: emptyList())
                    }
                }
                is Resource.Error -> {
                    it.message?.let { message ->
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                else -> {

                }
            }
        }

        // Guests get only the package list: gateway keys, Stripe and subscription observers are
        // set up only when the user is logged in.
        if(mSharePrefarence.isLogin()){
            viewModel.paymentGateway()
            viewModel.paymentGatewayResponse.observe(viewLifecycleOwner){
                when(it){
                    is Resource.Success->{
                        CustomProgress.dismiss()
                        it.data?.let { response ->
                            response.data?.let { datas ->
                                paypalClientId = datas.paypalClientId.toString()
                                stripPublishKey = datas.stripePublishableKey.toString()
                            }
                        }
                    }
                    is Resource.Error->{
                        CustomProgress.dismiss()
                        it.message?.let { message ->
                            Log.d(TAG, "handleResponse: $message")
                        }
                    }
                    is Resource.Loading->{
                        // Loading shows the shared progress dialog; both success and error dismiss
                        // it.
                        CustomProgress.show()
                    }
                }
            }

            // Stripe success does not dismiss progress here, because strip and presentPaymentSheet
            // dismiss it before the sheet opens.
            viewModel.stripResponse.observe(viewLifecycleOwner){
                when(it){
                    is Resource.Success->{
                        Log.d(TAG, "handleResponse: Strip Response success")
                        it.data?.let { response ->
                            Log.d(TAG, "handleResponse: Strip Response success 2")
                            strip(response)
                        }
                    }
                    is Resource.Error->{
                        CustomProgress.dismiss()
                        it.message?.let { message ->
                            Log.d(TAG, "handleResponse: $message")
                        }
                    }
                    is Resource.Loading->{
                        CustomProgress.show()
                    }
                }
            }

            // The final step of both payment paths: on success the user is stored as premium
            // locally, the screen is popped and a confirmation toast is shown.
            viewModel.subscribePackageResponse.observe(viewLifecycleOwner){
                when(it) {
                    is Resource.Success -> {
                        CustomProgress.dismiss()
                        it.data?.let { response ->
                            mSharePrefarence.setIsPremium(true)
                            findNavController().popBackStack()
                            requireContext().toast("Package subscribed completed.")
                        }
                    }
                    is Resource.Error -> {
                        CustomProgress.dismiss()
                        it.message?.let { message ->
                            Log.d(TAG, "handleResponse: $message")
                            requireContext().toast("Subscription failed, Contact with developer")
                        }
                    }
                    is Resource.Loading -> {
                        CustomProgress.show()
                    }
                }
            }
        }
    }

    private fun setRecycler(packages: List<ResponsePackage.Data>){
        // A new adapter is made on every successful package response, so the click handler below
        // is attached again each time.
        val adapter = AdapterPackage(packages)
        binding.recyclerPackage.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
        }

        // A guest is not shown the payment dialog; LandingActivity is opened with the "fromSub"
        // extra instead.
        adapter.onClick = {
            packageDetails = it

            if(mSharePrefarence.isLogin()){
                showPayment()
            }else{
                requireContext().toast("Please Login for subscribe")

                val i = Intent(requireContext(), LandingActivity::class.java)
                i.putExtra("fromSub",true)
                startActivity(i)
            }
        }
    }

    private fun showPayment(){
        // The dialog and its binding are inflated again on every tap, so each opening gets a fresh
        // PayPal button setup.
        val bind = PopapPaymentBinding.inflate(layoutInflater)
        val dialog = Dialog(requireContext())
        dialog.setContentView(bind.root)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        )

        // The PayPal button is configured only once the gateway id has arrived; before that, the
        // dialog shows it without any setup.
        if (paypalClientId.isNotEmpty()){
            val paypalButton = bind.payPalButton
            payPal(paypalButton,dialog)
        }

        bind.btnStrip.setOnClickListener{
            dialog.dismiss()
            // The dialog closes first; the price goes to the view model, and the result returns
            // asynchronously through the stripResponse observer.
            viewModel.stripPayment(packageDetails!!.price!!)
        }
        bind.btnOffline.setOnClickListener{
            dialog.dismiss()
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, addressed to
            // Const.OFFLINE_BUY_EMAIL.
            intent.data = Uri.parse("mailto:${Const.OFFLINE_BUY_EMAIL}")
            startActivity(Intent.createChooser(intent, "Send feedback"))
        }
        dialog.show()
    }

    private fun payPal(payButton: PayPalButton,dialog: Dialog){
        // The global checkout config is set each time the dialog opens, using the current client
        // id, the sandbox environment, USD and a return URL built from the package name.
        PayPalCheckout.setConfig(CheckoutConfig(
            application = requireActivity().application,
            clientId = paypalClientId,
            environment = Environment.SANDBOX,
            returnUrl = "${requireContext().packageName}://paypalpay",
            currencyCode = CurrencyCode.USD,
            userAction = UserAction.PAY_NOW,
            settingsConfig = SettingsConfig(
                loggingEnabled = true
            )
        ))

        payButton.setup(
            createOrder = CreateOrder { createOrderActions ->
                dialog.dismiss()
                // The amount is the package price with ".00" appended, so a price of 9 is sent as
                // "9.00" USD with a CAPTURE intent.
                val order = com.paypal.checkout.order.Order(
                    intent = OrderIntent.CAPTURE,
                    appContext = AppContext(
                        userAction = UserAction.PAY_NOW
                    ),
                    purchaseUnitList =  listOf(
                        PurchaseUnit(
                            amount = Amount(
                                currencyCode = CurrencyCode.USD,
                                value = "${packageDetails!!.price}.00"
                            )
                        )
                    )
                )
                // The dialog is dismissed before the order is created, so the PayPal checkout UI
                // is not shown over it.
                createOrderActions.create(order)
            },
            onApprove = OnApprove { approval ->
                approval.orderActions.capture { captureOrderResult ->
                    Log.i("CaptureOrder", "CaptureOrderResult: $captureOrderResult")
                    // Runs only after the order is captured; the subscription is recorded with the
                    // stored user id (an empty string if absent), the package id and method
                    // "paypal".
                    viewModel.subscribePackage(mSharePrefarence.getUserId()?:"",packageDetails!!.id.toString(),"paypal")
                }
            },
            onCancel = OnCancel {
                Log.d("OnCancel", "Buyer canceled the PayPal experience.")
            },
            onError = OnError { errorInfo ->
                Log.d("OnError", "Error: $errorInfo")
                // On a PayPal error the user only gets a toast; no subscription call is made.
                requireContext().toast("Subscription failed")
            }
        )
    }

    private fun strip(respons: ResponseStrip){
        CustomProgress.dismiss()
        Log.d(TAG, "handleResponse: Strip Response success 3")
        Log.d(TAG, "strip: ")
        // Kept in a field because presentPaymentSheet reads it instead of taking a parameter.
        paymentIntentClientSecret = respons.paymentIntent
        // Any exception while building the customer config or initialising Stripe with the
        // publishable key is only logged, and the sheet is still presented afterwards.
        try {
            customerConfig = PaymentSheet.CustomerConfiguration(
                respons.customer,
                respons.ephemeralKey
            )
            val publishableKey = stripPublishKey
            PaymentConfiguration.init(requireActivity(), publishableKey)
        }catch (e: Exception) {
            Log.d(TAG, "strip: ${e.message}")
        }
        presentPaymentSheet()
        Log.d(TAG, "handleResponse: Strip Response success 4")
    }

    /**
     * On cancel the result is only printed. On failure the user gets a toast. On completion the
     * subscription is recorded with method "stripe", whose result reaches the
     * subscribePackageResponse observer.
     */
    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> {
                print("Canceled")
            }
            is PaymentSheetResult.Failed -> {
                print("Error: ${paymentSheetResult.error}")
                requireContext().toast("Subscription failed")
            }
            is PaymentSheetResult.Completed -> {
                print("Completed")
                viewModel.subscribePackage(mSharePrefarence.getUserId()?:"",packageDetails!!.id.toString(),"stripe")
            }
        }
    }

    private fun presentPaymentSheet(){
        Log.d(TAG, "presentPaymentSheet: It's here ")
        CustomProgress.dismiss()
        // Opens the sheet for the stored client secret with the customer config from strip;
        // allowsDelayedPaymentMethods also offers methods that settle later.
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            PaymentSheet.Configuration(
                "My merchant name",
                customerConfig,
                allowsDelayedPaymentMethods = true
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; the binding getter throws if it is
        // used after this point.
        _binding = null
    }
}
