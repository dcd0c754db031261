// Stand-in for the Google Play services task: an already finished task holding either its result or
// the exception it failed with; its completion listener runs on the main thread.
package com.google.android.gms.tasks

import android.app.Activity
import android.os.Handler
import android.os.Looper

class Task<TResult>(private val result: TResult?, val exception: Exception?) {
    val isSuccessful: Boolean get() = exception == null

    // Throws the failure when it is of the asked type, any other failure wrapped.
    fun <X : Throwable> getResult(exceptionType: Class<X>): TResult? {
        val failure = exception ?: return result
        if (exceptionType.isInstance(failure)) throw exceptionType.cast(failure)!!
        // The SDK throws RuntimeExecutionException here; this stub throws a plain
        // RuntimeException.
        throw RuntimeException(failure)
    }

    // The listener is not called once the activity is gone.
    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TResult>): Task<TResult> {
        Handler(Looper.getMainLooper()).post {
            if (!activity.isDestroyed) listener.onComplete(this)
        }
        return this
    }
}

fun interface OnCompleteListener<TResult> {
    fun onComplete(task: Task<TResult>)
}
