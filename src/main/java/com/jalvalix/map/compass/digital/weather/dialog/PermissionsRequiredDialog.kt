/*
 * Builds a permission-explanation dialog from a view binding. It fills in the message and the
 * permission's title, description and icon, then forwards each of its two buttons to the listener
 * passed in.
 */
package com.jalvalix.map.compass.digital.weather.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.jalvalix.map.compass.digital.weather.databinding.DialogPermissionsRequiredBinding

/**
 * Explains why a permission is needed; the buttons only report back, the caller decides what to
 * do and when to dismiss.
 */
class PermissionsRequiredDialog(
    context: Context,
    description: String,
    permissionTitle: String,
    permissionDescription: String,
    icon: Int,
    buttonClickListener: OnButtonClickListener
) : Dialog(context) {

    init {
        val binding = DialogPermissionsRequiredBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.message.text = description
        binding.permissionTitle.text = permissionTitle
        binding.permissionDesc.text = permissionDescription
        binding.permissionIcon.setImageResource(icon)
        // Inside the lambda, this is the dialog, so the listener receives the instance it may
        // dismiss; the settings button maps to onPositive and cancel to onNegative.
        binding.settings.setOnClickListener { buttonClickListener.onPositive(this) }
        binding.cancel.setOnClickListener { buttonClickListener.onNegative(this) }
    }

    interface OnButtonClickListener {
        fun onPositive(dialog: PermissionsRequiredDialog)
        fun onNegative(dialog: PermissionsRequiredDialog)
    }
}
