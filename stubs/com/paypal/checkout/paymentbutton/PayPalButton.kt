// Stand-in for the PayPal payment button: a plain button whose label comes from its layout. A tap asks
// the app for its order; the checkout then answers canceled, or approved when a test has set
// PayPalCheckout.approveNextOrder; without PayPalCheckout.setConfig it answers an error.
package com.paypal.checkout.paymentbutton

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.error.ErrorInfo
import com.paypal.checkout.error.OnError
import com.paypal.checkout.order.OrderActions

class PayPalButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {

    fun setup(createOrder: CreateOrder, onApprove: OnApprove, onCancel: OnCancel, onError: OnError) {
        setOnClickListener {
            if (PayPalCheckout.config == null) {
                onError.onError(ErrorInfo("PayPalCheckout.setConfig was not called"))
                return@setOnClickListener
            }
            createOrder.create(CreateOrderActions { order ->
                val approve = PayPalCheckout.approveNextOrder
                PayPalCheckout.approveNextOrder = false
                Handler(Looper.getMainLooper()).post {
                    if (approve) onApprove.onApprove(Approval(OrderActions(order))) else onCancel.onCancel()
                }
            })
        }
    }
}
