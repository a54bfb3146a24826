package com.bravenor.ui.livechat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.chat.LiveChatFragmentArgs
import app.ui.binding2.ChatWindowBinding
import com.bravenor.ui.view.livechat.ChatWindowViewImpl

/**
 * The live chat with support: the chat window opens the chat of the client's group, with the client as the visitor.
 */
class LiveChatFragment : Fragment() {

    private val args by navArgs<LiveChatFragmentArgs>()

    /** Kept while the view exists; the chat window is its root. */
    var binding: ChatWindowBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatWindowViewImpl(inflater.context).also { binding = ChatWindowBinding(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.chatWindow?.openChat(args.visitorName, args.visitorEmail, args.groupId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
