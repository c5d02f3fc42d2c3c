/*
 * Lets the user send an objection, pay its fee, and browse earlier objections with their replies.
 * When the view is created, the fragment shows the fee, wires the submit button and loads the
 * list. onResume loads the list again. A successful submit clears the text box and creates a
 * payment order for the fee, tied to the returned FEEDBACK_ID. That order is placed in
 * OrderHolder.order, and ForPaymentActivity is started with its id. Tapping a row that has a REPLY
 * shows the reply in a dialog.
 */
package com.garlatro.lsc21.fragments.objection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showDefultDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.databinding.FragmentSendObjectionBinding
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.model.ObjectionModel
import com.garlatro.lsc21.model.OrderHolder
import java.io.Serializable

class SendObjectionFragment(title: String, val raceTypes: RaceTypes) : MasterFragment(), SendObjectionAdapter.OnItemClickListener {

    override var title: String = title
    override var name: String = "SendObjectionFragment"
    override var isViewImage: Boolean = false
    private lateinit var binding: FragmentSendObjectionBinding
    var isLoaded = false
    private var adapter: SendObjectionAdapter? = null
    /**
     * Read once, when the fragment is constructed. If MyApp.homePage is null, the nullable
     * toString yields the text "null", which the label shows as is.
     */
    val fees = MyApp.homePage?.objectionFeedbackFees.toString()

    override fun onCreated() {
        if (isLoaded) {
            return;
        }
        isLoaded = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSendObjectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        initData()
        initClicks()
        initShoot()
    }

    private fun initData() {

        binding.textViewObjectionFees.text = getString(R.string.dynamic_string_with_space, fees, getString(R.string.str_dirham))
    }

    private fun initClicks() {

        binding.btnSubmitObjection.setOnClickListener {
            sendObjection()
        }

    }

    private fun initShoot() {

        ObjectionModel.getAllObjections { isSuccess, message, data ->
            if (isSuccess) {
                // A successful call with null data still installs an adapter, backed by an empty
                // list.
                initAdapter(data ?: arrayListOf())
            }
        }
    }


    private fun sendObjection() {

        ObjectionModel.add(message = binding.editTextObjection.getTextEx().toStringEx(), raceTypes = raceTypes) { isSuccess, message, data ->

            if (isSuccess) binding.editTextObjection.setTextEx("")
            // The order is created only after the objection is stored. FEEDBACK_ID may be null and
            // is passed through as orderTypeId.
            if (isSuccess) addOrder(data?.FEEDBACK_ID)

        }

    }


    private fun initAdapter(objectionModel: ArrayList<ObjectionModel>) {
        // Each load builds a fresh adapter and replaces the old one, rather than updating its
        // list.
        adapter = SendObjectionAdapter(data = objectionModel, onClickItemListener = this)
        binding.rvObjection.adapter = adapter
        adapter?.notifyDataSetChanged()
    }


    fun addOrder(feedbackId: Int?) {

        // For example, fees "50" gives 50.0. A non-numeric value such as "null" gives 0.0.
        Order.add2(amount = fees.toDoubleOrNull() ?: 0.0,
                orderType = ENUM_PAYMENT_TYPE.objectionFeedbackFees,
                orderTypeId = feedbackId,
                fragment = this.name
        ) { isSuccess, message, data, id ->

            if (isSuccess && data != null) {
                // The order is stored before the activity starts. Only its id travels in the
                // intent, under "orderUnique".
                OrderHolder.order = data
                startActivity(Intent(requireContext(), ForPaymentActivity::class.java).putExtra("orderUnique", id as Serializable?))
            }
        }
    }

    override fun onItemClick(objectionModel: ObjectionModel?) {
        // Rows without a REPLY ignore taps. The `?: ""` fallback only satisfies the String type.
        if (objectionModel?.REPLY != null) {
            crrContx.showDefultDialogEx(body = objectionModel.REPLY ?: "")
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list whenever the fragment resumes, for example after returning from
        // ForPaymentActivity, so new objections and replies appear.
        initShoot()
    }

}
