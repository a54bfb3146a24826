/*
 * Shows the detail for one section: a title and a list of question and answer pairs. Two LiveData
 * streams are mapped from the view model state through TitleSelector and AnswersSelector. The
 * loading call comes last, after both observers are registered.
 */
package com.bravenor.ui.settings.pritelin.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import app.ui.binding2.LinearTextBinding
import pritelin.detail.InfoDetailFragmentArgs
import pritelin.detail.AnswersSelector
import pritelin.detail.InfoDetailState
import pritelin.detail.InfoDetailViewModel
import pritelin.detail.TitleSelector
import ui.util.mapLiveData
import util.openLink
import ui.util.setColoredText
import app.ui.directions.viewModelFactory

class InfoDetailFragment : Fragment(R.layout.fragment_info_detail) {

    private val viewModel by viewModels<InfoDetailViewModel> { viewModelFactory(this) }
    private val navArgs by navArgs<InfoDetailFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = LinearTextBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())

        // Uses the same string and link resources as the section list screen.
        binding.infoText.setColoredText(R.string.trading_info_text, R.string.trading_info_text_link)
        binding.infoText.setOnClickListener {
            openLink(requireContext(), R.string.trading_info_text_url_link)
        }

        // The state is cast to InfoDetailState, so any other state type throws ClassCastException.
        viewModel.mapLiveData { state -> TitleSelector(state as InfoDetailState) }
            .observe(viewLifecycleOwner) { text ->
                binding.titleText.text = text
                // The title is hidden when the selected text is null, empty or whitespace.
                binding.titleText.isGone = text.isNullOrBlank()
            }

        viewModel.mapLiveData { state -> AnswersSelector(state as InfoDetailState) }
            .observe(viewLifecycleOwner) { answers ->
                binding.linearContainer.removeAllViews()
                // A null list adds no rows. Each answer becomes one TextView holding the question,
                // a newline, then the answer.
                answers?.forEach { answer ->
                    binding.linearContainer.addView(TextView(requireContext()).apply { text = answer.question + "\n" + answer.answer })
                }
                // The container is hidden when the list is null or empty.
                binding.linearContainer.isVisible = !answers.isNullOrEmpty()
            }

        // Passes the section from the navigation arguments, which may be null, to the view model.
        viewModel.getAnswersList(navArgs.section)
    }
}
