package com.jalvalix.map.compass.digital.weather.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * JvmName keeps this extension apart on the JVM from the top-level onClick(View, action) below,
 * which compiles to the same signature.
 */
@JvmName("onClickExt")
fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

fun onClick(view: View, action: () -> Unit) = view.onClick(action)

/**
 * Starts cls from this activity; a given bundle goes in as the intent extras.
 */
fun Activity.startActivity(cls: Class<*>, bundle: Bundle? = null) =
    startActivity(Intent(this, cls).apply { if (bundle != null) putExtras(bundle) })

/**
 * Toast.makeText needs a thread with a Looper, normally the main thread.
 */
fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

/**
 * Collects flow only while the activity is at least started; a new value cancels the previous
 * collect call.
 */
fun <T> collectLatestLifecycleFlow(activity: AppCompatActivity, flow: Flow<T>, collect: suspend (T) -> Unit) {
    // lifecycleScope ends on destroy. repeatOnLifecycle starts a fresh collection each time the
    // activity is started again and cancels it on stop.
    activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collectLatest(collect) }
    }
}
