/*
 * The invite screen fills in the link text and wires the copy and share buttons. Copying and
 * sharing sit in the companion so that any screen holding a Context can use them. Each reads the
 * link from UserManager when it runs, so it follows the current user. FriendsFragment only shows
 * its layout.
 */
package com.dalrorix.inviteFriend.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.dalrorix.R
import com.dalrorix.base.view.LayoutFragment
import unnamed.UserManager
import unnamed.setSafeClickListener

/**
 * The invite tab: the user's invite link, to copy or share.
 */
class InviteFriendFragment : LayoutFragment(R.layout.fragment_invite_friend) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.inviteLinkTextView).text = inviteLink()
        view.findViewById<View>(R.id.copyButton).setSafeClickListener { copyInvite(requireContext()) }
        view.findViewById<View>(R.id.shareButton).setSafeClickListener { shareInvite(requireContext()) }
    }

    companion object {
        /**
         * Gives an empty string when no user is signed in, so copy and share then carry empty
         * text.
         */
        private fun inviteLink() = UserManager.getCurrentUser()?.inviteLink.orEmpty()

        /** Puts the user's invite link on the clipboard. */
        fun copyInvite(context: Context) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("invite", inviteLink()))
        }

        /** Shares the user's invite link through the app the user picks. */
        fun shareInvite(context: Context) {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, inviteLink())
            // The chooser is opened with no title and asks for an app on each share, rather than
            // using a default one.
            context.startActivity(Intent.createChooser(send, null))
        }
    }
}

/**
 * Only shows its layout; it has no behaviour of its own.
 */
class FriendsFragment : LayoutFragment(R.layout.fragment_friends)
