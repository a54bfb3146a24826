package com.bravenor.ui.luckydraw

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.util.setBackStackResult
import app.luckydraw.LuckyDrawDialogArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.DialogLuckyDrawBinding
import kotlinx.parcelize.Parcelize

/**
 * Bottom sheet of the lucky draw: its title takes the client to the draw (the result true under the request
 * code) and its subtitle closes it; no other input is handled.
 */
class LuckyDrawDialog : BottomSheetDialogFragment() {

    /**
     * The navigation arguments, resolved lazily, so it fails only when
     * first read without arguments.
     */
    private val args by navArgs<LuckyDrawDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return DialogLuckyDrawBinding.inflate(inflater, container, false).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the already inflated root instead of keeping a binding field, so no reference
        // outlives the view.
        val binding = DialogLuckyDrawBinding.bind(view)
        binding.titleText.setOnClickListener {
            findNavController().setBackStackResult(args.requestCode, true)
            dismiss()
        }
        binding.subtitleText.setOnClickListener {
            dismiss()
        }
    }

    @Parcelize
    sealed class LuckyDrawResult : Parcelable {

        @Parcelize
        object Default : LuckyDrawResult()
    }
}
