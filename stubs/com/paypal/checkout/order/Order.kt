// Stand-in for a PayPal order.
package com.paypal.checkout.order

import com.paypal.checkout.createorder.OrderIntent

class Order(val intent: OrderIntent, val appContext: AppContext, val purchaseUnitList: List<PurchaseUnit>)
