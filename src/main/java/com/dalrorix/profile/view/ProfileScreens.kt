/*
 * Profile-area screens built on LayoutFragment. Profile, Notifications and RepairChangeAccount
 * call defaultActivity.setBackState() once their view exists, so the toolbar shows back instead of
 * the profile photo. RepairChangeAccount reads its email from the arguments that newInstance sets.
 */
package com.dalrorix.profile.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.dalrorix.R
import com.dalrorix.base.view.LayoutFragment
import unnamed.UserManager

/** The signed-in user's profile: its title and the user's email. */
class ProfileFragment : LayoutFragment(R.layout.fragment_profile) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultActivity.setBackState()
        // With no current user the text is null and the view shows empty.
        view.findViewById<TextView>(R.id.profileEmailTextView).text = UserManager.getCurrentUser()?.email
    }
}

class NotificationsFragment : LayoutFragment(R.layout.notifications_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultActivity.setBackState()
    }
}

/**
 * Only shows its layout.
 */
class ContactUsFragment : LayoutFragment(R.layout.fragment_contact_us)

/**
 * Repairs a guest account: offers to move to the account a link named.
 */
class RepairChangeAccountFragment : LayoutFragment(R.layout.repair_change_account_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultActivity.setBackState()
        // requireArguments throws if the fragment was not built through newInstance.
        view.findViewById<TextView>(R.id.repairEmailTextView).text = requireArguments().getString("email")
    }

    companion object {
        fun newInstance(email: String, password: String) = RepairChangeAccountFragment().apply {
            // The password is kept in the arguments, but this class does not read it.
            arguments = bundleOf("email" to email, "password" to password)
        }
    }
}
