/*
 * Top-level extension helpers used across the UI: form validators, small view and text tweaks,
 * toasts, snackbars, sharing, a birth-date picker, date and currency formatting, and switching the
 * app locale. The functions are independent and keep no state of their own.
 */
package com.miritec.xflix.util

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.content.Context

fun View.snackbar(message: String) {
    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snackBar.setAction("Okay") { snackBar.dismiss() }
    snackBar.show()
}
fun Context.loadAnimation(id: Int): Animation {
    return AnimationUtils.loadAnimation(this, id)
}
fun String.isValidEmail(): Boolean =
    this.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.isValidName(): Boolean =
    this.isNotEmpty() && this.matches("^[A-Za-z ]+$".toRegex())

/**
 * Only the length is checked, so any string of six or more characters passes.
 */
fun String.isValidPassword(): Boolean =
    this.length > 5
fun String.isValidConfirmPass(pass: String): Boolean =
    this == pass
/**
 * Needs exactly 11 characters that start with one of the listed prefixes. For example,
 * "01712345678" passes, while "02712345678" and the 10-character "0171234567" fail. Because map is
 * inline, the return inside it exits the function at the first match.
 */
fun String.isValidPhone(): Boolean {
    if (this.length == 11) {
        arrayListOf("017", "016", "013", "019", "018", "015", "014").map {
            if(this.startsWith(it)) {
              return true
            }
        }
    }
    return false
}
/**
 * Uses the same prefixes as isValidPhone but accepts any length over 10, so 11 or more characters.
 */
fun String.isValidAccountNumber(): Boolean {
    if (this.length > 10) {
        arrayListOf("017","016","013","019","018","015","014").map {
            if(this.startsWith(it)) {
                return true
            }
        }
    }
    return false
}

fun String.fromHtml(): Spanned {
    // FROM_HTML_MODE_LEGACY on API 24+ keeps the same parsing as the one-argument call that older
    // versions use.
    return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun TextInputLayout.removeError() {
    error = null
}
fun TextView.makeDiscountText() {
    // The OR keeps any existing paint flags and adds strike-through.
    paintFlags =  paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
fun Context.share(text:String){
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(
        Intent.EXTRA_TEXT, text
    )
    share.type = "text/plain"
    startActivity(share)
}
fun TextInputEditText.datePicker(fm: FragmentManager,tag:String) {
    // The field takes no focus and opens no keyboard, so a tap reaches the click listener that
    // opens the picker.
    this.isFocusableInTouchMode = false
    this.isClickable = true
    this.isFocusable = false
    val constraints: CalendarConstraints =
        CalendarConstraints.Builder()
            .setValidator(DateValidatorPointBackward.now())
            .build()
    val datePicker =
        MaterialDatePicker.Builder.datePicker()
            .setTitleText("Select Your Birth Date")
            .setCalendarConstraints(constraints)
            .build()
    this.setOnClickListener {
        datePicker.show(fm, tag)
    }
    // The field gets the picker's formatted header text, not the raw selection millis that are
    // logged below.
    datePicker.addOnPositiveButtonClickListener {
        this.setText(datePicker.headerText)
        Log.d("TAG", "datePicker: \n $it")
    }
}
fun Long.toDate(): String {
    // Formats in the device's default time zone; for example, 0L shows as 12/31/1969 in zones west
    // of UTC.
    val sdf = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())
    return sdf.format(Date(this))
}
fun Long.toDateTime(): String {
    val df = DateFormat.getDateTimeInstance()
    return df.format(Date(this))
}
/**
 * Sets enabled on this view and, through recursion, on every descendant.
 */
fun View.isUserInteractionEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    if (this is ViewGroup && this.childCount > 0) {
        this.children.forEach {
            it.isUserInteractionEnabled(enabled)
        }
    }
}
fun String.toCurrency(): String {
    // Uses the default locale's currency format; for example, in a US locale "1234.5" becomes
    // "$1,234.50" before the symbol is stripped.
    val formt = NumberFormat.getCurrencyInstance()
    val formatted = formt.format(this.toDouble())
    // Drops the locale's currency symbol, of any length and on either side, and the space beside
    // it; throws NumberFormatException on non-numeric input.
    return formatted.replace((formt as DecimalFormat).decimalFormatSymbols.currencySymbol, "").trim()
}
/**
 * Sets the JVM default locale and the layout direction, then returns a context built from the
 * updated configuration. Resources in the new language come from that returned context.
 */
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)

    val config: Configuration = resources.configuration
    config.setLocale(locale)

    config.setLayoutDirection(locale)

    return createConfigurationContext(config)
}
