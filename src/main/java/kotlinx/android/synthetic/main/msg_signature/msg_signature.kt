// Views of layout msg_signature, found by their ids in the dialog, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ShowSignaturePadDialogEx.kt.
package kotlinx.android.synthetic.main.msg_signature

import android.app.Dialog
import com.garlatro.lsc21.R
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.card.MaterialCardView

val Dialog.cvSignatureCancel: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvSignatureCancel)!!
val Dialog.cvSignatureClear: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvSignatureClear)!!
val Dialog.cvSignatureSave: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvSignatureSave)!!
val Dialog.lySignature: MaterialCardView get() = findViewById<MaterialCardView>(R.id.lySignature)!!
val Dialog.signaturePad: SignaturePad get() = findViewById<SignaturePad>(R.id.signaturePad)!!
