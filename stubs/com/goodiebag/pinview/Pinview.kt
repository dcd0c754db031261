// Replacement for the Pinview PIN entry view: a row of six one-digit boxes; typing a digit moves to
// the next box, deleting in an empty box moves back, and `value` gives the digits entered.
package com.goodiebag.pinview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.widget.EditText
import android.widget.LinearLayout

class Pinview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Layout attributes are ignored, so there are always six boxes, unlike the real view's
     * pinLength attribute.
     */
    private val boxes = List(PIN_LENGTH) { EditText(context) }

    val value: String get() = boxes.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        boxes.forEachIndexed { index, box ->
            box.inputType = InputType.TYPE_CLASS_NUMBER
            box.filters = arrayOf(InputFilter.LengthFilter(1))
            box.gravity = Gravity.CENTER
            box.setEms(1)
            box.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (!s.isNullOrEmpty() && index < PIN_LENGTH - 1) boxes[index + 1].requestFocus()
                }
            })
            box.setOnKeyListener { _, keyCode, event ->
                val back = keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN &&
                    box.text.isEmpty() && index > 0
                if (back) boxes[index - 1].requestFocus()
                back
            }
            addView(box)
        }
    }

    companion object {
        // The codes the backend sends have six digits.
        private const val PIN_LENGTH = 6
    }
}
