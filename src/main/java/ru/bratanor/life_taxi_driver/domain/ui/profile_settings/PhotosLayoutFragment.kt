/*
 * Shows the driver's document photos in up to ten slots, each hidden until the server's photo list
 * names its type. A tap stores the slot's type in selectedPhotoType and opens the picker dialog.
 * onActivityResult later reads that stored type to upload the camera or gallery image through the
 * host ProfileSettingsFragment. The host's view model carries two responses: the photo list fills
 * the slots, and the upload result shows a dialog and, on success, asks for the list again. Both
 * observers are attached in onActivityCreated before the first photo request, and each resets its
 * response after handling it.
 */
package ru.bratanor.life_taxi_driver.domain.ui.profile_settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import ru.bratanor.life_taxi_driver.R
import ru.bratanor.life_taxi_driver.data.remote.models.ProfileSettingsData
import ru.bratanor.life_taxi_driver.databinding.FragmentPhotosLayoutBinding
import ru.bratanor.life_taxi_driver.utils.FLAG_PICK_IMAGE
import ru.bratanor.life_taxi_driver.utils.FLAG_TAKE_PHOTO
import ru.bratanor.life_taxi_driver.utils.chooseImage
import ru.bratanor.life_taxi_driver.utils.createImagePickerDialog
import ru.bratanor.life_taxi_driver.utils.encodeAndUploadImage
import ru.bratanor.life_taxi_driver.utils.handleSamplingAndRotationBitmap
import ru.bratanor.life_taxi_driver.utils.loadImageNetwork
import ru.bratanor.life_taxi_driver.utils.scaleBitmap
import ru.bratanor.life_taxi_driver.utils.showOkDialog
import ru.bratanor.life_taxi_driver.utils.takePhoto
import ru.bratanor.life_taxi_driver.utils.takePhotoUri

/**
 * Third tab of profile settings: the driver's document photos. Each slot shows the photo the park
 * holds and whether it is confirmed; a tap opens the camera/gallery picker and the chosen image is
 * uploaded through the host ProfileSettingsFragment.
 */
class PhotosLayoutFragment : Fragment() {

    /**
     * Assigned in onCreateView, so slots() and everything that calls it only work after the view
     * exists.
     */
    lateinit var binding: FragmentPhotosLayoutBinding
    private var data: ProfileSettingsData? = null

    //тип фото, для которого выбирается изображение
    private var selectedPhotoType: String? = null

    /**
     * The cast fails if this fragment is not a child of ProfileSettingsFragment, so it must only
     * be added inside that screen.
     */
    private val host: ProfileSettingsFragment get() = parentFragment as ProfileSettingsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the value newInstance stored under the same key; it is null when the fragment was
        // built without arguments.
        data = arguments?.getParcelable(PARCELABLE_DATA)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotosLayoutBinding.inflate(inflater, container, false)
        // Every slot starts hidden and becomes visible only if the photo response names its type.
        // Each click listener captures its own type string.
        slots().forEach { (type, slot) ->
            slot.layout.visibility = View.GONE
            slot.layout.setOnClickListener {
                // A plain field, so onActivityResult uploads nothing if it is null when the result
                // comes back.
                selectedPhotoType = type
                // The dialog title is the slot's current title, which is the server's name once
                // the photos have loaded.
                createImagePickerDialog(
                    requireContext(),
                    layoutInflater,
                    title = slot.title.text.toString(),
                    cameraClick = ImagePickerCameraCheck(this),
                    storageClick = ImagePickerStorageCheck(this),
                    documentClick = ImagePickerCancelAction
                )
            }
        }
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, which exists only after onCreateView, so they are attached
     * here before the host is asked for the photos.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeProfileSettingsPhotosChange()
        observeSaveProfileSettingsPhotoChange()
        host.getProfileSettingsPhotos()
    }

    private fun observeProfileSettingsPhotosChange() {
        host.viewModel.profileSettingsPhotos.observe(viewLifecycleOwner, { response ->
            response?.let {
                host.viewModel.stopLoading()
                if (response.success && response.data != null) {
                    val slots = slots()
                    // Example: a photo of type "snils" with confirmed 1 and a url makes the snils
                    // slot visible, titled and badged, and loads its image. A type missing from
                    // slots() is skipped by return@forEach, which moves on to the next entry
                    // rather than ending the loop.
                    response.data.photos.forEach { (type, photo) ->
                        val slot = slots[type] ?: return@forEach
                        slot.layout.visibility = View.VISIBLE
                        slot.title.text = photo.name
                        // Only the exact value 1 shows the confirmation badge; any other value
                        // hides it.
                        slot.confirmation.visibility = if (photo.confirmed == 1) View.VISIBLE else View.GONE
                        // Without a url, the image view keeps whatever it already showed.
                        photo.url?.let { url -> slot.image.loadImageNetwork(url) }
                    }
                } else {
                    showOkDialog(requireContext(), message = response.message,
                        okClickListener = ProfileSettingsPhotosChangeNoOp1, onCancelDialog = ProfileSettingsPhotosChangeNoOp2)
                }
                // Called after both the success branch and the error branch.
                host.viewModel.resetProfileSettingsPhotos()
            }
        })
    }

    private fun observeSaveProfileSettingsPhotoChange() {
        host.viewModel.saveProfileSettingsPhoto.observe(viewLifecycleOwner, { response ->
            response?.let {
                host.viewModel.stopLoading()
                if (response.success) {
                    showOkDialog(requireContext(), message = response.message,
                        okClickListener = SaveProfileSettingsPhotoNoOp1, onCancelDialog = SaveProfileSettingsPhotoNoOp2)
                    //обновляем фото после загрузки
                    host.getProfileSettingsPhotos()
                } else {
                    showOkDialog(requireContext(), message = response.message,
                        okClickListener = SaveProfileSettingsPhotoNoOp3, onCancelDialog = SaveProfileSettingsPhotoNoOp4)
                }
                host.viewModel.resetSaveProfileSettingsPhoto()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker, or a result that arrives with no remembered type, uploads nothing.
        if (resultCode != Activity.RESULT_OK) return
        val type = selectedPhotoType ?: return
        when (requestCode) {
            FLAG_TAKE_PHOTO -> {
                // takePhotoUri is a shared value from utils. It is cleared after the upload so a
                // later result cannot send the same capture again; if it is null, nothing is sent.
                takePhotoUri?.let {
                    // Decodes with sampling and rotation handling, scales, and encodes. The result
                    // is sent together with the remembered type.
                    val image = requireContext().handleSamplingAndRotationBitmap(it).scaleBitmap().encodeAndUploadImage()
                    host.saveProfileSettingsPhoto(type, image)
                    takePhotoUri = null
                }
            }
            FLAG_PICK_IMAGE -> {
                // A gallery result that carries no URI is dropped.
                if (data?.data == null) return
                val image = requireContext().handleSamplingAndRotationBitmap(data.data!!).scaleBitmap().encodeAndUploadImage()
                host.saveProfileSettingsPhoto(type, image)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // An empty result array, as with an interrupted request, counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        when (requestCode) {
            // Request code 2 leads to the camera and 1 to the gallery. Any other code is ignored,
            // and a denial only shows a toast.
            2 -> if (granted) requireContext().takePhoto(this, activity as AppCompatActivity)
                 else Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
            1 -> if (granted) this.chooseImage()
                 else Toast.makeText(requireContext(), getString(R.string.permissions_denied), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The four views of one photo slot, so the observers can update any slot the same way.
     */
    private class Slot(val layout: View, val title: TextView, val image: ImageView, val confirmation: View)

    /** Photo types as the server names them, each with its views in the layout. */
    private fun slots(): Map<String, Slot> = binding.run {
        /**
         * The keys must match the type strings in the server's photo response. The map is rebuilt
         * from the binding on each call.
         */
        mapOf(
            "passport_main" to Slot(passportMainLayout, passportMainTitle, passportMainImage, passportMainConfirmation),
            "passport_registration" to Slot(passportAddressLayout, passportAddressTitle, passportAddressImage, passportAddressConfirmation),
            "driver_license_front" to Slot(driverLicenseFrontLayout, driverLicenseFrontTitle, driverLicenseFrontImage, driverLicenseFrontConfirmation),
            "driver_license_back" to Slot(driverLicenseBackLayout, driverLicenseBackTitle, driverLicenseBackImage, driverLicenseBackConfirmation),
            "sts_front" to Slot(carSTSFrontLayout, carSTSFrontTitle, carSTSFrontImage, carSTSFrontConfirmation),
            "sts_back" to Slot(carSTSBackLayout, carSTSBackTitle, carSTSBackImage, carSTSBackConfirmation),
            "osago_front" to Slot(carOsagoFrontLayout, carOsagoFrontTitle, carOsagoFrontImage, carOsagoFrontConfirmation),
            "osago_back" to Slot(carOsagoBackLayout, carOsagoBackTitle, carOsagoBackImage, carOsagoBackConfirmation),
            "form" to Slot(formLayout, formTitle, formImage, formConfirmation),
            "snils" to Slot(snilsLayout, snilsTitle, snilsImage, snilsConfirmation)
        )
    }

    companion object {
        private const val PARCELABLE_DATA = "data"

        @JvmStatic
        fun newInstance(data: ProfileSettingsData?) =
            PhotosLayoutFragment().apply {
                // Kept in arguments so Android restores the data when it recreates the fragment,
                // and onCreate reads it back under PARCELABLE_DATA.
                arguments = Bundle().apply {
                    putParcelable(PARCELABLE_DATA, data)
                }
            }
    }
}
