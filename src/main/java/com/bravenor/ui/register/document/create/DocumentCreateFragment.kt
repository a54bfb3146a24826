package com.bravenor.ui.register.document.create

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.util.Size
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentPhoto
import app.ui.directions.viewModelFactory
import app.ui.binding2.CameraScreenBinding
import app.ui.binding.DocumentActionHandler
import app.ui.binding.DocumentCreateEffect
import app.ui.binding.DocumentCreateFragmentArgs
import app.ui.binding.DocumentCreateViewModel
import ui.util.getNavEntryKey as getResultLiveData
import ui.util.hasDestination as isInBackStack
import ui.util.launchSharedFlowObserver as observeActions
import ui.util.launchStateFlowObserver as observeState
import ui.util.navigateWhenResumed as safeNavigate
import app.util2.logException

class DocumentCreateFragment : Fragment(R.layout.fragment_document_create) {

    val args: DocumentCreateFragmentArgs by navArgs()
    val viewModel: DocumentCreateViewModel by viewModels { viewModelFactory() }
    val galleryLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { result ->
        viewModel.onGalleryResult(result)
    }
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        viewModel.update { copy(isCameraEnabled = isGranted) }
    }
    /**
     * The CameraX preview use case; it is given the texture view's
     * surface provider once the view is laid out.
     */
    val preview = Preview.Builder().build()
    private var isCameraErrorShown = false

    // Resolution selector bounded to 1280x720
    private val imageCapture: ImageCapture = ImageCapture.Builder().run {
        setResolutionSelector(ResolutionSelector.Builder().setResolutionStrategy(ResolutionStrategy(Size(1280, 720), 0)).build())
        build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This removes the listener registered on the parent in onViewCreated; the key must match
        // that one exactly.
        requireParentFragment().clearFragmentResultListener("rq_key_on_primary_btn_clicked")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = CameraScreenBinding.bind(view)

        // The crop screen returns its result to this destination's entry under this key; observing
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        findNavController().getResultLiveData<DocumentPhoto>(
            R.id.documentCreateFragment,
            "RalteVexFragment.result",
        ).observe(viewLifecycleOwner, viewModel::onCropResult)

        // Setup toolbar navigation
        binding.toolbarView.setupWithNavController(findNavController())

        // region Setup listeners
        binding.apply {
            toolbarView.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_inputPhotoNoBackground -> viewModel.onCreateClick(
                        DocumentPhoto.Background,
                    )

                    R.id.menu_inputPhotoWithBackground -> viewModel.onCreateClick(
                        DocumentPhoto.Frame,
                    )
                }
                // Every menu click is reported as consumed, including ids not listed here.
                true
            }
            primaryBtn.setOnClickListener { viewModel.onCreateClick(DocumentPhoto.Background) }
            secondaryBtn.setOnClickListener { viewModel.onCreateClick(DocumentPhoto.Frame) }
            sampleBtn.setOnClickListener { viewModel.onSampleClick() }
            cameraButton.setOnClickListener { viewModel.onCameraClick() }
            tvModeSelection.setOnClickListener { viewModel.onModeSelectionClick() }
            uploadBtn.setOnClickListener { viewModel.onUploadClick() }
        }

        // endregion

        // region Setup UI based on the navigation back stack
        when {
            // Set toolbar title to input photo & hide step bar
            findNavController().isInBackStack(R.id.inputPhotoFragment) -> {
                binding.stepBarView.isVisible = false
                binding.toolbarView.title = getString(R.string.registration_inputPhoto_title)
                // Hide buttons that are not relevant for this screen
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoWithBackground).isVisible =
                    false
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoNoBackground).isVisible =
                    false
            }

            // Set toolbar title to selfie & hide step bar
            findNavController().isInBackStack(R.id.inputSelfieFragment) -> {
                binding.stepBarView.isVisible = false
                binding.toolbarView.title = getString(R.string.document_inputSelfie_title)
                // Hide buttons that are not relevant for this screen
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoWithBackground).isVisible =
                    false
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoNoBackground).isVisible =
                    false
            }

            // Set toolbar title to documents & hide step bar
            findNavController().isInBackStack(R.id.updateProofOfIdentityFragment) ||
                findNavController().isInBackStack(R.id.updateSelfieFragment) -> {
                binding.stepBarView.isVisible = false
                binding.toolbarView.title = getString(R.string.fragmentSettings_documents_title)
                // Hide buttons that are not relevant for this screen
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoWithBackground).isVisible =
                    false
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoNoBackground).isVisible =
                    false
            }

            // Set toolbar title to additional document input & hide step bar
            findNavController().isInBackStack(R.id.documentAdditionalInputSelfieFragment) -> {
                binding.stepBarView.isVisible = false
                binding.toolbarView.title = getString(R.string.registration_additionalDocumentInput_title)
                // Hide buttons that are not relevant for this screen
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoWithBackground).isVisible =
                    false
                binding.toolbarView.menu.findItem(R.id.menu_inputPhotoNoBackground).isVisible =
                    false
            }

            else -> binding.stepBarView.updateSteps(
                max = args.totalSteps,
                step = args.currentStep,
            )
        }

        // endregion
        if (hasCameraSupport()) {
            // Posting defers binding until the texture view is attached, so its surface provider
            // is ready. The provider future is read with get(), which blocks the main thread until
            // CameraX has initialised.
            binding.textureView.post {
                // The view may be gone by then (back from the crop, the screen moves straight on to the upload).
                if (this@DocumentCreateFragment.view == null) return@post
                preview.setSurfaceProvider(binding.textureView.surfaceProvider)
                ProcessCameraProvider.getInstance(requireContext()).get()
                    .bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
                viewModel.imageCapture = imageCapture
            }
        } else if (!isCameraErrorShown) {
            // Once a visit: shown again as the view comes back from the crop, it took navigateSafely's 200 ms from the upload.
            isCameraErrorShown = true
            showCameraError()
        }
        binding.countryView.text = args.countryName
        // GONE rather than INVISIBLE, so the country row takes no space when no country name was
        // passed.
        binding.countryView.visibility =
            if (args.countryName != null) View.VISIBLE else View.GONE

        // region Collect flows
        observeState(viewModel.state) { state ->
            binding.apply {
                // secondaryBtn keeps its space while hidden, so the layout does not shift when the
                // sample button swaps in; the camera button is shown exactly when the sample is
                // hidden.
                secondaryBtn.isInvisible = state.isSampleVisible
                sampleBtn.isVisible = state.isSampleVisible
                cameraButton.isVisible = state.isSampleVisible.not()
                tvModeSelection.text = state.modeText
            }
        }

        // The listener is set on the parent fragment, so the parent's primary button reaches this
        // screen; it is cleared in onDestroyView() so that a stale callback does not outlive this fragment.
        requireParentFragment().setFragmentResultListener(
            "rq_key_on_primary_btn_clicked",
        ) { _, _ ->
            viewModel.onPrimaryButtonClicked()
        }
        observeActions(viewModel.actions) { action ->
            when (action) {
                is DocumentCreateEffect.RequestCameraPermission -> cameraPermissionLauncher.launch(
                    Manifest.permission.CAMERA,
                )

                else -> DocumentActionHandler(this)(action)
            }
        }

        // endregion

        val hasCameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
        // Seeds the state with the current permission before any prompt, so a granted permission
        // never waits on the launcher callback.
        viewModel.update { copy(isCameraEnabled = hasCameraPermission) }
        // The launcher result updates isCameraEnabled again; a denial leaves it false without
        // showing an error dialog.
        if (!hasCameraPermission) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }

        // Runs last, after state and action observers are attached, so any state or action it
        // triggers is observed.
        viewModel.updateData(
            category = args.documentCategory,
            documentType = args.documentType,
            countryId = args.countryId,
        )
    }

    /**
     * Returns true only if the system reports at least one camera id and CameraX also has a camera
     * for the chosen selector. A null context or an empty list gives false.
     */
    private fun hasCameraSupport(): Boolean {
        // Check if the device has a camera
        val cameraIds = context?.getSystemService(CameraManager::class.java)?.cameraIdList
        if (cameraIds != null && cameraIds.isNotEmpty()) {
            try {
                // The camera must also be available through CameraX
                return ProcessCameraProvider.getInstance(requireContext()).get()
                    .hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
            } catch (e: Exception) {
                // Provider initialisation or lookup failures are logged and treated as no camera,
                // which leads to the error dialog.
                logException(e)
            }
        }
        return false
    }

    fun showCameraError() {
        // A non-dismissible dialog, so the user must respond to the missing camera explicitly.
        safeNavigate(
            DocumentCreateFragmentDirections.alertDialog(
                requestCode = "dialog_camera_error",
                title = getString(R.string.general_cameraNotProvided_title),
                message = getString(
                    R.string.general_cameraNotProvided_message,
                ),
                isDismissible = false,
            ),
        )
    }

    companion object {}
}
