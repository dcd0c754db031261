/*
 * Edits the signed-in user's profile: it pre-fills the form from the navigation argument's user,
 * checks the fields on the device, and sends them as text multipart parts to ProfileViewModel. A
 * photo goes through a storage permission check, the system content picker, path resolution and
 * compression on the IO dispatcher, then uploads and shows a preview. A toggle flag shows the
 * password section and decides whether password fields join the update request. Two LiveData
 * streams report results: server field errors under "data" are put back on the matching inputs,
 * and a successful update pops the back stack.
 */
package com.miritec.xflix.ui.main.profileFragments

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.load

import com.miritec.xflix.R
import com.miritec.xflix.data.factory.ProfileFactory
import com.miritec.xflix.data.repository.ProfileRepository
import com.miritec.xflix.databinding.FragmentEditProfileBinding
import com.miritec.xflix.network.Resource
import com.miritec.xflix.util.CustomProgress
import com.miritec.xflix.util.RealFilePathFromUri
import com.miritec.xflix.util.isValidConfirmPass
import com.miritec.xflix.util.isValidEmail
import com.miritec.xflix.util.isValidName
import com.miritec.xflix.util.isValidPassword
import com.miritec.xflix.util.isValidPhone
import com.miritec.xflix.util.mSharePrefarence
import com.miritec.xflix.util.snackbar
import com.miritec.xflix.util.toast
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.dialogs.SettingsDialog

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.size

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class EditProfileFragment : Fragment(), EasyPermissions.PermissionCallbacks {

    /**
     * The args supply the user shown in the form and fromChangePassword, which opens the password
     * section as soon as the view is created.
     */
    private val args: EditProfileFragmentArgs by navArgs()
    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and cleared. Any other
     * access throws.
     */
    internal val binding get() = _binding!!
    /**
     * The factory needs requireContext(), so the view model may only be touched once the fragment
     * is attached; its first use is handleResponse() in onViewCreated.
     */
    internal val viewModel: ProfileViewModel by viewModels {
        ProfileFactory(ProfileRepository(requireContext()))
    }
    /**
     * Flipped by changePassword(); validation() reads it to decide whether old, new and
     * confirmation passwords are added to the request. It starts false, so the first toggle opens
     * the section.
     */
    private var isChangePasswordClicked = false
    /**
     * Written on the IO coroutine after compression and then read by the same coroutine on the
     * main thread for the preview.
     */
    internal var profileImageFile: File? = null
    private var uris: Uri? = null


    companion object {
        private val TAG = "EditProfileFragment"
        /**
         * Passed to EasyPermissions and handed back to the callbacks below, which do not branch on
         * it.
         */
        private const val STORAGE_REQUEST_CODE = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both helpers need a context before use; mSharePrefarence must be set up before the
        // login_type read just below.
        CustomProgress.init(requireContext())
        mSharePrefarence.init(requireContext())
        // Observers are registered before any button can start a request, and they use
        // viewLifecycleOwner so they stop when the view is destroyed.
        handleResponse()

        // Only email logins can change their password here. A missing login_type key counts as
        // "email", so the button shows.
        binding.btnChangePass.visibility =
            if (mSharePrefarence.read("login_type", "email") == "email") {
                View.VISIBLE;
            } else {
                View.GONE
            }

        setPreviewsData()
        // Because changePassword() toggles, this call sets the flag to true; tapping the button
        // later flips it back and drops the password fields from the next request.
        if (args.fromChangePassword) {
            changePassword()
        }

        binding.btnSave.setOnClickListener {
            validation()
        }

        binding.btnChangePass.setOnClickListener {
            changePassword()
        }

        binding.btnChangePhoto.setOnClickListener {
            // When permission is missing, only the request is made. After it is granted the user
            // must tap again, since onPermissionsGranted only shows a toast.
            if (hasStoragePermission()) {
                imageContract.launch("image/*")
            } else {
                requestStoragePermission()
            }
        }
    }

    /**
     * Each call inverts the flag: false→true shows the layout, true→false hides it. Focus moves to
     * the current-password field either way.
     */
    private fun changePassword() {
        isChangePasswordClicked = !isChangePasswordClicked

        binding.layoutPassword.visibility =
            if (isChangePasswordClicked) View.VISIBLE else View.GONE

        binding.passCurrentEt.requestFocus()
    }

    /**
     * The checks run in order: name, phone, email, then passwords. Only the first field that fails
     * gets an error, and nothing is sent. The map keys match the keys read back from server errors
     * in handleResponse().
     */
    private fun validation() {
        val name = binding.nameEt.text.toString()
        val phone = binding.phoneEt.text.toString()
        val email = binding.emailEt.text.toString()
        val requestMap = HashMap<String, RequestBody>()
        if (name.isValidName()) {
            if (phone.isValidPhone()) {
                if (email.isValidEmail()) {

                    requestMap["name"] = name.toRequestBody()
                    requestMap["phone"] = phone.toRequestBody()
                    requestMap["email"] = email.toRequestBody()
                    if (isChangePasswordClicked) {
                        val oldPass = binding.passCurrentEt.text.toString()
                        val newPass = binding.passNewEt.text.toString()
                        val conPass = binding.passConET.text.toString()

                        // The old password only has to be non-empty. The new one must pass
                        // isValidPassword, and the confirmation is checked against the new value.
                        if (oldPass.isNotEmpty()) {
                            if (newPass.isValidPassword()) {
                                if (conPass.isValidConfirmPass(newPass)) {
                                    try {
                                        requestMap["old_password"] = oldPass.toRequestBody()
                                        requestMap["password"] = newPass.toRequestBody()
                                        requestMap["password_confirmation"] = conPass.toRequestBody()
                                        // Only exceptions thrown synchronously by profileUpdate
                                        // reach this catch; request results come through
                                        // profileUpdateResponse.
                                        viewModel.profileUpdate(requestMap)
                                    } catch (e: Exception) {
                                        Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT)
                                            .show()
                                        Log.d(TAG, "validation: ${e.message}")
                                    }
                                } else {
                                    binding.passConET.error =
                                        "Confirm Password Not Match with New Passowrd"
                                }
                            } else {
                                binding.passNewEt.error = "Please Give Valid Password"
                            }
                        } else {
                            binding.passCurrentEt.error =
                                "Please Give Your Old Password For Change Password"
                        }
                    } else {
                        try {
                            // Without the password section, only name, phone and email are sent.
                            viewModel.profileUpdate(requestMap)
                        } catch (e: Exception) {
                            Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT)
                                .show()
                            Log.d(TAG, "validation: ${e.message}")
                        }
                    }

                } else {
                    binding.emailEt.error = "Please Give Valid Email"
                }

            } else {
                binding.phoneEt.error = "Please Give Valid Phone"
            }
        } else {
            binding.nameEt.error = "Please Give Valid Name"
        }
    }

    private fun handleResponse() {

        // Loading shows the progress dialog. Error and Success dismiss it. Success only toasts, so
        // the screen stays open after a photo upload.
        viewModel.profileImageUploadResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                }
                is Resource.Loading -> CustomProgress.show()

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let { res ->
                        Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }


        // Unlike the upload stream, success here also leaves the screen.
        viewModel.profileUpdateResponse.observe(viewLifecycleOwner) { response ->
            when (response) {
                is Resource.Error -> {
                    CustomProgress.dismiss()
                    response.message?.let { message ->
                        requireView().snackbar(message)
                        Log.d(TAG, "handleResponse: $message")
                    }
                    // The error object's "data" is read as a map from field name to an array of
                    // messages. The first message of each known key goes on its input, and keys
                    // not listed here are ignored.
                    response.error?.let { data ->
                        if (data.has("data")) {
                            data.getJSONObject("data").let { objData ->
                                if (objData.has("name")) {
                                    binding.nameEt.error = objData.getJSONArray("name").getString(0)
                                }

                                if (objData.has("email")) {
                                    binding.emailEt.error =
                                        objData.getJSONArray("email").getString(0)
                                }

                                if (objData.has("phone")) {
                                    binding.phoneEt.error =
                                        objData.getJSONArray("phone").getString(0)
                                }
                                if (objData.has("old_password")) {
                                    binding.passCurrentEt.error =
                                        objData.getJSONArray("old_password").getString(0)
                                }
                                if (objData.has("password")) {
                                    binding.passNewEt.error =
                                        objData.getJSONArray("password").getString(0)
                                }
                                if (objData.has("password_confirmation")) {
                                    binding.passConET.error =
                                        objData.getJSONArray("password_confirmation").getString(0)
                                }
                            }
                        }
                    }
                }
                is Resource.Loading -> CustomProgress.show()

                is Resource.Success -> {
                    CustomProgress.dismiss()
                    response.data?.let { res ->
                        Toast.makeText(context, res.message, Toast.LENGTH_SHORT).show()
                        // The back stack is popped only when the success carries data; a null body
                        // dismisses the progress and stays.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is started, as the
     * Activity Result API requires. A null URI, meaning the picker was cancelled, does nothing.
     */
    private val imageContract = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let { newImage ->
            uris = newImage
            try {
                // The content URI is resolved to a file path. A null path makes !! throw, which
                // the outer catch turns into the "Failed to select Image" toast.
                val pickedImageFile =
                    File(
                        RealFilePathFromUri.getRealPathFromURI(
                            requireContext(),
                            newImage
                        )!!
                    )

                // Compression and request building run off the main thread. The job is tied to the
                // view lifecycle, so it is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

                    try {
                        // The compressor is configured with quality 80 and size 2_097_152 bytes,
                        // which is 2 × 1024 × 1024. The compressed copy replaces the picked file
                        // for the upload.
                        profileImageFile = Compressor.compress(requireContext(), pickedImageFile) {
                            quality(80)
                            size(2_097_152)
                        }

                        val requestBody =
                            profileImageFile!!.asRequestBody("multipart/form-data".toMediaTypeOrNull())

                        // The form field is named "image" and carries the compressed file's name.
                        val uploadImage =
                            MultipartBody.Part.createFormData("image", profileImageFile!!.name, requestBody)

                        viewModel.profileImageUpload(uploadImage)
                        // Binding and Coil are touched only after switching back to the main
                        // thread.
                        withContext(Dispatchers.Main) {
                            binding.profileImage.let { iv ->
                                iv.load(profileImageFile) {
                                    target(iv)
                                }
                            }
                            // Integer division truncates, for example 524800 bytes / 1024 = 512
                            // kb.
                            val size = profileImageFile?.let { it.length() / 1024 }
                            Log.d(TAG, "Image: Size: $size kb")
                        }
                    } catch (e: Exception) {
                        // Any failure in compression, body building or the upload call lands here.
                        Log.d(TAG, "Error on image compress: ${e.message}")
                        // Toasts must be shown from the main thread
                        withContext(Dispatchers.Main) {
                            Toast.makeText(context, e.message.toString(), Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d(TAG, "error image: ${e.message}")
                requireContext().toast("Failed to select Image")
            }
        }
    }

    /**
     * Fills the form from args.user. The placeholder drawable shows while the image URL loads and
     * again if loading fails.
     */
    private fun setPreviewsData() {
        args.user.let { user ->
            binding.nameEt.setText(user.name)
            binding.phoneEt.setText(user.phone)
            binding.emailEt.setText(user.email)
            binding.profileImage.let { iv ->
                iv.load(user.imageUrl) {
                    placeholder(R.drawable.profile_placeholder)
                    error(R.drawable.profile_placeholder)
                }
            }
        }
    }


    /**
     * Only READ_EXTERNAL_STORAGE is checked, and requestStoragePermission asks for that same
     * permission.
     */
    private fun hasStoragePermission(): Boolean {
        return EasyPermissions.hasPermissions(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private fun requestStoragePermission() {
        EasyPermissions.requestPermissions(
            this,
            "If you want to upload Image, You must give permission.",
            STORAGE_REQUEST_CODE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    /**
     * Results are forwarded to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // The settings dialog appears only for a permanent denial; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            SettingsDialog.Builder(requireContext())
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Toast.makeText(context, "Permission Granted. Now Select Image", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view hierarchy is not kept while the fragment
        // lives on the back stack.
        _binding = null
    }

}
