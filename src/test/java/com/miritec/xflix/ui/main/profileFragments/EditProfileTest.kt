/*
 * Robolectric tests of the edit-profile screen, which edit() reaches from the Profile tab. One
 * test saves changed fields after a local phone check and uploads a picked image. The other checks
 * that field errors from the server land on the matching inputs. The expected values come from the
 * account that newAccount and signIn set up.
 */
package com.miritec.xflix.ui.main.profileFragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import com.miritec.xflix.R
import com.miritec.xflix.TestBackend
import com.miritec.xflix.newAccount
import com.miritec.xflix.signIn
import com.miritec.xflix.ui.main.MainActivity
import com.miritec.xflix.at
import com.miritec.xflix.backendGet
import com.miritec.xflix.tap
import com.miritec.xflix.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /** Profile -> the edit button, once the profile is loaded. */
    private fun edit(main: MainActivity) {
        main.tap(R.id.profileFragment)
        // The edit button is only tapped once the profile name is filled, so the form is reached
        // after the profile has loaded.
        waitUntil { main.findViewById<TextView>(R.id.name)?.text?.isNotEmpty() == true }
        main.tap(R.id.btnEditProfile)
        main.at(R.id.editProfileFragment)
    }

    private fun MainActivity.field(id: Int) = findViewById<EditText>(id)!!

    @Test
    fun changedFieldsAreSavedAndShownAndAPickedImageIsUploaded() {
        val email = newAccount()
        val main = signIn(email).get()
        edit(main)
        assertEquals(listOf("Test User", email, "0123456789"),
            listOf(R.id.nameEt, R.id.emailEt, R.id.phoneEt).map { main.field(it).text.toString() })

        main.field(R.id.nameEt).setText("Ada Lovelace")
        main.tap(R.id.btnSave)
        // Asserted right after the tap with no wait: the stored phone 0123456789 is refused on the
        // screen itself, while the 11-digit number below is accepted.
        assertEquals("Please Give Valid Phone", main.field(R.id.phoneEt).error)
        main.field(R.id.phoneEt).setText("01712345678")
        main.tap(R.id.btnSave)
        main.at(R.id.profileFragment)
        waitUntil { main.findViewById<TextView>(R.id.name)!!.text == "Ada Lovelace" }
        assertEquals("01712345678", main.findViewById<TextView>(R.id.phone)!!.text.toString())

        main.tap(R.id.btnEditProfile)
        main.at(R.id.editProfileFragment)
        // Granted before Change Photo is tapped, because the test expects that tap to start the
        // image picker.
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val image = File(main.cacheDir, "me.png")
        image.outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        main.tap(R.id.btnChangePhoto)
        val pick = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT to "image/*", pick.action to pick.type)
        // Delivers the picked file back to the screen as a successful result, as the picker would.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Profile image updated successfully." }
        // the server now serves the user's image: the compressed copy, smaller than the picked file
        val uploaded = URL(Regex("http[^\"]*/images/profile/[^\"]*").find(backendGet("api/profile"))!!.value).readBytes()
        // The upload must be nonempty and strictly smaller than the 400 by 300 PNG written at
        // quality 100.
        assert(uploaded.size in 1 until image.length())
    }

    @Test
    fun theServersFieldErrorsShowUnderTheirFields() {
        // The email of a second account, which the signed-in user then tries to take.
        val taken = newAccount()
        val main = signIn().get()
        edit(main)
        main.field(R.id.emailEt).setText(taken)
        main.field(R.id.phoneEt).setText("01712345678")
        main.tap(R.id.btnChangePass)
        main.field(R.id.passCurrentEt).setText("wrong-one")
        main.field(R.id.passNewEt).setText("newsecret1")
        main.field(R.id.passConET).setText("newsecret1")
        main.tap(R.id.btnSave)
        // These errors arrive with the server's answer, so the test waits for the email error
        // before checking all three fields.
        waitUntil { main.field(R.id.emailEt).error != null }
        assertEquals("The email has already been taken.", main.field(R.id.emailEt).error)
        assertEquals("The current password is incorrect.", main.field(R.id.passCurrentEt).error)
        assertNull(main.field(R.id.nameEt).error)
        main.at(R.id.editProfileFragment)
    }
}
