package com.lanmelia.iptv.player.views.fragments

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import app.dispatch.ClickDispatcher
import app.home.BindingFragment
import app.ui.binding.LoginFormBinding
import app.ui.callbacks.ComponentFactory
import app.viewmodel.UpdatePasswordViewModel
import com.lanmelia.iptv.player.R

/**
 * Parental control: changes the stored password once the current one is confirmed. The form has
 * the current password, the new password and its confirmation, each with an error line below it.
 * The button runs ClickDispatcher kind 9 (checks, then ArgumentDispatchLambda kind 15 writes the
 * new password and pops back).
 *
 * Fields of LoginFormBinding as this form uses them: tvChannelUrl / tvHostUrl / tvPass are the
 * current / new / confirm inputs, header / ipAddress / ipAddressBadge their error lines, btnEditor
 * the update button, ivChannelUrl / ivHostUrl / ivPass the icons beside the inputs.
 */
class UpdatePasswordFragment : BindingFragment<LoginFormBinding>() {

    /** Own view model; ComponentFactory kind 22 builds its factory from the app database. */
    @JvmField
    val viewModel: Lazy<UpdatePasswordViewModel> = createViewModelLazy(
        UpdatePasswordViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { ComponentFactory(22, this).invoke() as ViewModelProvider.Factory }
    )

    override fun createBinding(): LoginFormBinding {
        val root = layoutInflater.inflate(R.layout.fragment_update_password, null, false) as ConstraintLayout
        // Each lookup names the view it needs, so a layout without one fails naming it.
        fun <T : View> required(id: Int): T = root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        return LoginFormBinding(
            root,
            required<AppCompatButton>(R.id.btnUpdatePassword),
            required<TextView>(R.id.tvCurrentPasswordError),
            required<TextView>(R.id.tvNewPasswordError),
            required<TextView>(R.id.tvConfirmPasswordError),
            required<AppCompatImageView>(R.id.ivCurrentPassword),
            required<AppCompatImageView>(R.id.ivNewPassword),
            required<AppCompatImageView>(R.id.ivConfirmPassword),
            required<AppCompatEditText>(R.id.etCurrentPassword),
            required<AppCompatEditText>(R.id.etNewPassword),
            required<AppCompatEditText>(R.id.etConfirmPassword)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.btnEditor?.setOnClickListener(ClickDispatcher(9, this))
    }
}
