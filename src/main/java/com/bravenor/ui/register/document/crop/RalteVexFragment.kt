/*
 * Shows the photo passed in through navigation arguments in a crop view, and sends toolbar,
 * crop-completion and view-model events to helper objects. On view creation it binds the layout
 * and attaches listeners and flow observers, and only then hands the photo to the view model,
 * whose state supplies the URI the crop view loads.
 */
package com.bravenor.ui.register.document.crop

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseFragment
import com.bravenor.R
import app.ui.binding2.ImageCropBinding
import raltevex.CropActionHandler
import raltevex.CropCompleteListener
import raltevex.RalteVexFragmentArgs
import raltevex.RalteVexViewModel
import raltevex.ToolbarMenuListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory

/**
 * The image could be cropped.
 */
class RalteVexFragment : BaseFragment(R.layout.image_crop) {
    val navArgs: RalteVexFragmentArgs by navArgs()
    /**
     * Scoped to this fragment and built by viewModelFactory, so it outlives configuration changes.
     */
    val viewModel: RalteVexViewModel by viewModels { viewModelFactory(this) }

    companion object {}

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = ImageCropBinding.bind(view)

        setUpListeners(binding)
        setUpFlowObservers(binding)

        // Runs after the observers exist, so the image is loaded by the stateFlow collector rather
        // than set directly here.
        viewModel.setPhoto(navArgs.photo)
    }

    private fun setUpListeners(binding: ImageCropBinding) {
        binding.toolbarView.setNavigationOnClickListener {
            navigateBack()
        }
        binding.toolbarView.setOnMenuItemClickListener(
            ToolbarMenuListener(binding, this)
        )
        binding.cropImageView.setOnCropImageCompleteListener(
            CropCompleteListener(this)
        )
    }

    private fun setUpFlowObservers(binding: ImageCropBinding) {
        launchStateFlowObserver(viewModel.stateFlow) {
            // Each new state reloads the crop view asynchronously from that state's URI.
            binding.cropImageView.setImageUriAsync(it.uri)
        }
        launchSharedFlowObserver(viewModel.actionChannel, CropActionHandler(binding, this))
    }

    fun navigateBack() {
        // Removes this destination from the back stack, returning to the screen that opened it.
        findNavController().popBackStack()
    }
}
