/*
 * Builds the home screen: a grid of shortcut buttons, an auto-scrolling news slider, animated
 * counters, a one-time popup image and cards that open MainSliderActivity. onCreated builds the
 * button list once per view and hands it to getBtnsViews, which filters it by admin status and
 * inflates rows of four. The first two rows go in cSContener and the rest in cSContenerMore, which
 * the more button shows or hides. Data comes from MyApp.homePage, and each button requests its own
 * model with a result handler given this fragment. The slider and counters are paused and resumed
 * with the fragment's lifecycle.
 */
package com.garlatro.lsc21.fragments

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.MainSliderDSVAdapter
import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.DB.Models.CounterInfo
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.DB.Models.FestivalDocs
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.LiveResults
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ShopCategories
import com.garlatro.lsc21.Extentions.checkCameraPermissionEx
import com.garlatro.lsc21.Extentions.checkPermissionEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setImageResourceEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.HomeButtonsDialog
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showImageDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.SharedPref.shpSettings
import com.garlatro.lsc21.Utility.CounterAnimateObj
import com.garlatro.lsc21.Utility.CountersAnimate
import com.garlatro.lsc21.Utility.ENUM_LINK_TYPE
import com.garlatro.lsc21.activities.MainSliderActivity
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.TAG
import com.google.android.material.card.MaterialCardView
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import java.util.Calendar

class MainFragment : MasterFragment() {

    lateinit var news : ArrayList<News>
    /**
     * Set by onCreated and cleared by onDestroyView, so each new view gets its buttons built once.
     */
    var isLoaded = false
    var lessBtn: HomeButtom? = null
    /**
     * The more toggle, inserted into the grid by getBtnsViews; showMainBtns and its own callback
     * switch the label between more and less through its txtView.
     */
    var moreBtn: HomeButtom? = null
    override var isViewBack = false
    override var name: String = MainFragment::class.java.simpleName
    override var title: String = ""
    override var isViewImage = true

    /**
     * A home-grid entry. userType decides who sees it in getBtnsViews: 0 for everyone, 1 only for
     * admins, 2 only for non-admins. imgUrl, when set, replaces imageResourceId, and txtView is
     * filled with the inflated label once the button is laid out.
     */
    open class HomeButtom(
        val imageResourceId: Int,
        val title: String,
        var imgUrl : String? = null,
        val isMoreBtn: Boolean = false,
        var userType : Int = 0,
        var txtView : TextView? = null,
        var callbacks: (View) -> Unit
        )

    /**
     * The slider's auto-advance task, built by initSliderDsv; it stays null until news with at
     * least one item has loaded, so onPause and onResume guard it with let.
     */
    var runn : Runnable? = null
    /**
     * Bound to the main looper so the slider task runs on the UI thread.
     */
    var hand = Handler( Looper.getMainLooper() )

    var isViewMoreItem = true

    /**
     * Replaced by each loadCounters call; onPause and onResume act on the latest instance.
     */
    var countersAnimate : CountersAnimate<CounterInfo>?  = null

    var homeButtomList = ArrayList<HomeButtom>()

    /**
     * Turns the button list into row views of four buttons each, in list order. A click goes to
     * the button's own callback. When a HomeButtonsDialog is passed, the dialog is dismissed and
     * asked to execute the button instead.
     */
    fun getBtnsViews(
        _lst: ArrayList<HomeButtom>,
        moreBtn: HomeButtom? = null,
        hbtnDilaog: HomeButtonsDialog? = null
    ): ArrayList<ViewGroup> {
        // Inserts the more button at index 7 unless it is already there. This changes the caller's
        // list, keeps repeat calls from adding it twice, and needs at least eight entries. With
        // the eleven buttons from onCreated the list becomes twelve long.
        if(moreBtn != null && !_lst[7].isMoreBtn)
            _lst.add(7, moreBtn)

        var buttons : ArrayList<HomeButtom>
        // Admins keep types 0 and 1, others keep 0 and 2. From onCreated, admins keep all twelve.
        // Others lose the QR scanner and keep eleven, with the more button still at index 7, the
        // end of the second row.
        if(shpParticipant.isAdmin() ){
            buttons = ArrayList(_lst.filter { it.userType == 0 || it.userType == 1})
        }else{
            buttons = ArrayList(_lst.filter { it.userType == 0 || it.userType == 2})
        }
        val views = ArrayList<ViewGroup>()
        var layout: ViewGroup? = null

        var flag = false
        for (index in buttons.indices) {
            // A new row starts at every fourth button; the finished row is only collected here, so
            // the last row is added after the loop.
            if (index % 4 == 0) {
                if (layout != null){
                    views.add(layout)
                }
                // The row is inflated against cSContener only for its layout params and is not
                // attached; the caller decides which container it goes in.
                layout = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_main_fragment_button_parent,requireView().findViewById<LinearLayout>(R.id.cSContener), false) as ViewGroup
            }
            val btnView = LayoutInflater.from(requireContext())
                .inflate(R.layout.item_main_fragment_button, layout, false)


            val imgHomeBtn = btnView.findViewById<ImageView>(R.id.imgHomeBtn)
            val buttonPos = buttons[index]
            buttonPos.imgUrl?.let { imgHomeBtn.setImageEx(it,  getPx(35),  getPx(35)) } ?: run{ imgHomeBtn.setImageResourceEx(buttons[index].imageResourceId) }

            val tvHomeBtn = btnView.findViewById<TextView>(R.id.tvHomeBtn)
            tvHomeBtn.setTextEx(buttons[index].title)
            // Kept so the more button's label can be changed later without looking the view up
            // again.
            buttons[index].txtView = tvHomeBtn


            btnView.setOnClickListenerEx {
                if (hbtnDilaog == null) {
                    buttons[index].callbacks.invoke(btnView)
                } else {
                    hbtnDilaog?.dismiss()
                    hbtnDilaog?.execute(buttons[index], btnView)
                }
            }

            layout?.addView(btnView)
            flag = true
        }

        if (flag) {
            // Fill the last row with invisible placeholder buttons
            val countToAdd = if (buttons.size % 4 != 0) {
                // Eleven buttons give ceil(11/4)*4 = 12, so one invisible slot is added. When the
                // count is a multiple of four, the value is below the count and the loop below
                // adds nothing.
                Math.ceil(buttons.size.toDouble() / 4).toInt() * 4
            } else {
                (buttons.size / 4) - 1
            }
            for (index in buttons.size until countToAdd) {
                val btnView = LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_main_fragment_button, layout, false)
                btnView.visibility = View.INVISIBLE
                layout?.addView(btnView);
            }
            // layout is non-null here because flag is set only after a row was inflated.
            views.add(layout!!)
        }
        return views
    }

    /**
     * Collapses the grid back to the first two rows and resets the more label; called from the
     * more toggle and before live results load.
     */
    fun showMainBtns(){
        if(moreBtn?.txtView != null)
            moreBtn?.txtView?.text = getString(R.string.str_more)
        requireView().findViewById<LinearLayout>(R.id.cSContenerMore).setVisibilityEx(false)
    }

    override fun onCreated() {
        // Buttons, listeners and the popup are set up only on the first call for each view.
        if (isLoaded){
            return
        }
        isLoaded = true
        setEvents()

        // Its icon URL, if any, replaces the bundled drawable on the Liwa village button.
        val liwaBtn = MyApp.homePage?.getLinkByType(ENUM_LINK_TYPE.homeAgendaVillage)

        
        homeButtomList = arrayListOf<HomeButtom>(
            HomeButtom(R.drawable.ic_checkered_flag, getString(R.string.str_races), null,false,0,null, {
                val fsvl = MyApp.homePage?.festivalInfo?.festival_id
                RaceTypes.get(fsvl, mCallback = RaceTypesResultHandler(this))
            }),
            HomeButtom(R.drawable.ic_reservations, getString(R.string.str_reservations),  null,false,0, null, {
                val individual_reservation_message =
                    MyApp.homePage?.messagesInfo?.individual_reservation_message
                // When a message is set, non-admins get it in an error dialog and nothing is
                // requested; admins always request the list.
                if (!shpParticipant.isAdmin() && !individual_reservation_message.isNullOrEmpty()) {
                    crrContx.showErrorDialogEx(
                        individual_reservation_message.toStringEx(),
                        "",
                        false
                    )
                } else {
                    ReservableInfos.get(false, mCallback = ReservationsResultHandler(this))
                }
            }),

            HomeButtom(R.drawable.ic_company, getString(R.string.str_companies),  null,false,0, null,{
                val company_reservation_message =
                    MyApp.homePage?.messagesInfo?.company_reservation_message
                // Same gate as reservations, but with the company message and a request made with
                // true.
                if (!shpParticipant.isAdmin() && !company_reservation_message.isNullOrEmpty()) {
                    crrContx.showErrorDialogEx(
                        company_reservation_message.toStringEx(),
                        "",
                        false
                    )
                } else {
                    ReservableInfos.get(true, mCallback = CompaniesResultHandler(this))
                }
            }),

            HomeButtom(R.drawable.ic_location_new, getString(R.string.str_camping_site),  null,false,0, null,{
                // Guests get no response; admins and others make the same request with different
                // result handlers.
                if (!crrAct.isGuestEx()) {
                    if(shpParticipant.isAdmin()){
                        Demands.get(true, mCallback = DemandsAdminResultHandler(this))
                    }else{
                        Demands.get(true, mCallback = DemandResultHandler)
                    }
                }
            }),

            HomeButtom(R.drawable.ic_liwa_village_new, getString(R.string.str_liwa_village), liwaBtn?.iconurl, false, 0, null, LiwaVillageLinkClick(liwaBtn, this@MainFragment)),

            HomeButtom(R.drawable.ic_clipboard, getString(R.string.str_festival_guide),  null,false,0, null,{
                val festival_id = MyApp.homePage?.festivalInfo?.festival_id
                // Nothing is requested without a festival id.
                if (festival_id != null)
                    FestivalDocs.get(festival_id, mCallback = FestivalDocsResultHandler(this))
            }),

            HomeButtom(R.drawable.ticket, getString(R.string.str_tickets),  null,false,0, null,{
                Festivals.get(mCallback = FestivalsResultHandler(this))

            }),

            HomeButtom(R.drawable.qr_code_scan, getString(R.string.str_tickets),  null, false,1, null,{
                requireContext().checkCameraPermissionEx(CameraPermissionResultHandler(this))
            }),

            HomeButtom(R.drawable.ic_shopping_cart, getString(R.string.str_shopping),  null,false,0, null,{
                ShopCategories.get(mCallback = ShopCategoriesResultHandler(this))
            }),

            HomeButtom(R.drawable.ic_calendar, getString(R.string.str_calender),  null,false,0, null,{
                // Taking today as 15 May: the start is 1 April. The date is then moved two months
                // to 1 June and set to that month's last day, 30 June. Months are added while the
                // day is 1, so no day clamping occurs.
                val c = Calendar.getInstance()
                c.add(Calendar.MONTH, -1)
                c.set(Calendar.DAY_OF_MONTH,  c.getActualMinimum( Calendar.DAY_OF_MONTH ));
                val startMonthDate = c.time
                c.add(Calendar.MONTH, 2)
                c.set(Calendar.DAY_OF_MONTH,  c.getActualMaximum( Calendar.DAY_OF_MONTH ));
                val endMonthDate = c.time
                AGENDA.get(startMonthDate, endMonthDate, mCallback = CalenderResultHandler(this))

            }),

            HomeButtom(R.drawable.ic_increase, getString(R.string.str_live_broadcast),  null,false,0, null,{
                // Collapses the extra rows before requesting live results.
                showMainBtns()
                LiveResults.get(mCallback = LiveResultsHandler(this))
            })
        )

        moreBtn = HomeButtom(R.drawable.ic_menu_new, getString(R.string.str_more),  null,true,0, null, {
            // The tapped view's label decides the direction: a label of more expands
            // cSContenerMore and relabels the button to less, and anything else collapses.
            if(it.findViewById<TextView>(R.id.tvHomeBtn).text == getString(R.string.str_more)){
                if(moreBtn?.txtView != null)
                    moreBtn?.txtView?.setTextEx(getString(R.string.str_less))
                requireView().findViewById<LinearLayout>(R.id.cSContenerMore).setVisibilityEx(true)
            }else{
                showMainBtns()
            }

        })
        val home_Buttom = getBtnsViews(homeButtomList, moreBtn)
        // Rows 0 and 1 always show; later rows go into the collapsible container. With twelve
        // buttons, the third row stays hidden until more is tapped.
        for (index in home_Buttom.indices) {
            if(index < 2){
                requireView().findViewById<LinearLayout>(R.id.cSContener).addView(home_Buttom[index])
            }else{
                requireView().findViewById<LinearLayout>(R.id.cSContenerMore).addView(home_Buttom[index])
            }
        }
        initSliderDsv()



        val todatCal = Calendar.getInstance()

        Log.d(TAG, "onCreated: popup_url= ${MyApp.homePage?.popupInfo?.popup_url}")

        try {
            // The popup appears only when its URL is set and differs from the one stored in
            // shpSettings.
            if (!MyApp.homePage?.popupInfo?.popup_url.isNullOrEmpty()){
                if( (MyApp.homePage?.popupInfo?.popup_url ?: "") != shpSettings.popupUrl){
                    requireContext().showImageDialogEx(
                        MyApp.homePage?.popupInfo?.popup_url.toStringEx(),
                        {}){
                        // Storing the URL here keeps the same popup from showing on later loads;
                        // when popup_link is set, it is opened with ACTION_VIEW.
                        shpSettings.popupUrl = MyApp.homePage?.popupInfo?.popup_url ?: ""
                        if(MyApp.homePage?.popupInfo?.popup_link.isNullOrEmpty()){

                        }else{
                            startActivity(Intent(Intent.ACTION_VIEW,
                                Uri.parse(MyApp.homePage?.popupInfo?.popup_link.toStringEx())))
                        }


                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while showing the popup is only logged, so the rest of onCreated still
            // runs.
            Log.d(TAG, "onCreated: Exception:$e")
        }

        loadCounters()

        // Requests the notification permission; the result callback does nothing.
        crrContx.checkPermissionEx(Manifest.permission.POST_NOTIFICATIONS, "") { }
    }


    fun setEvents() {


        // A pull rebuilds counters and slider from the data already in MyApp.homePage, then clears
        // the spinner at once without waiting.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            loadCounters()
            initSliderDsv()

            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }
        dialogClick()
    }

    /**
     * Guests stay on the home screen. The type extra tells MainSliderActivity which card was
     * tapped: 0 for activities, 1 for wallet, 2 for test result.
     */
    private fun goToSlide(fragment: MainFragment,index : Int) {
        if(fragment.requireContext().isGuestEx())return

        val intent = Intent(fragment.requireContext(), MainSliderActivity::class.java)
        intent.putExtra("type", index);
        fragment.startActivity(intent)
    }

    /**
     * Each card and its image card share a slide index, so both open the same page.
     */
    fun dialogClick(){
        requireView().findViewById<MaterialCardView>(R.id.cvActivities).setOnClickListenerEx {
            goToSlide(this,0)
        }
        requireView().findViewById<MaterialCardView>(R.id.cvActivitiesImage).setOnClickListenerEx {
            goToSlide(this,0)
        }

        requireView().findViewById<MaterialCardView>(R.id.cvWallet).setOnClickListenerEx {
            goToSlide(this,1)
        }
        requireView().findViewById<MaterialCardView>(R.id.cvWalletImage).setOnClickListenerEx {
            goToSlide(this,1)
        }

        requireView().findViewById<MaterialCardView>(R.id.cvTestResult).setOnClickListenerEx {

            goToSlide(this,2)
        }
        requireView().findViewById<MaterialCardView>(R.id.cvTestResultImage).setOnClickListenerEx {
            goToSlide(this,2)
        }
    }

    fun loadCounters(){
        val counters = MyApp.homePage?.counters;
        val layoutHolder = ArrayList<CounterAnimateObj<CounterInfo>>()
        // Three fixed counter slots, paired with 0, 250 and 500; CountersAnimate binds the home
        // page counters into them with CounterBinder.
        layoutHolder.add(CounterAnimateObj(0, requireView().findViewById<RelativeLayout>(R.id.lyMCounter1)))
        layoutHolder.add(CounterAnimateObj(250, requireView().findViewById<RelativeLayout>(R.id.lyMCounter2)))
        layoutHolder.add(CounterAnimateObj(500, requireView().findViewById<RelativeLayout>(R.id.lyMCounter3)))
        countersAnimate = CountersAnimate(MyApp.homePage?.counters,layoutHolder, R.layout.ly_m_counter,CounterBinder)

    }

    fun initSliderDsv(){
        // Without news, the slider and its timer are left untouched.
        if(MyApp.homePage?.news == null) return;
        news = MyApp.homePage?.news!!
        val adapter: MainSliderDSVAdapter = MainSliderDSVAdapter(requireContext(), news)

        val dsv : DiscreteScrollView? = view?.findViewById(R.id.dsvSlider)
        dsv?.setAdapter(adapter)
        dsv?.setItemTransitionTimeMillis(300)
        dsv?.setOverScrollEnabled(true)
        dsv?.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(.80f)
                .build()
        )

        var pos = 0;
        if(news.size > 0){
            runn = Runnable {
                try {
                    // Scrolls to pos, then increments it, wrapping by the news count. With three
                    // items it visits 0, 1, 2, 0 and so on, reposting itself every 2000 ms.
                    dsv?.smoothScrollToPosition(( pos++ ) % news.size);
                    hand.postDelayed(runn!!,2000);
                } catch (e: Exception) {
                    Log.d(TAG, "initSliderDsv: Error: ${e.message}")
                }
            }

            // A swipe or an automatic move restarts the 2000 ms wait and syncs pos to the shown
            // item, so the next tick starts from there.
            requireView().findViewById<DiscreteScrollView>(R.id.dsvSlider).addOnItemChangedListener { viewHolder, adapterPosition ->
                hand.removeCallbacks(runn!!);
                hand.postDelayed(runn!!, 2000);
                pos = adapterPosition;

            }
            requireView().findViewById<DiscreteScrollView>(R.id.dsvSlider).setSlideOnFling(true);
            // Starts the loop at once.
            hand.post(runn!!);

        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills the slider for each new view.
        initSliderDsv()
    }



    // The kept home, re-added after a pop, gets a new view that onCreated must fill again.
    override fun onDestroyView() { super.onDestroyView(); isLoaded = false }

    override fun onPause() {
        super.onPause()
        // Stops the slider loop and the counter animation while the fragment is paused.
        runn?.let { hand.removeCallbacks(it) }
        countersAnimate?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the loop after 3000 ms, longer than the usual 2000 ms step.
        runn?.let { hand.postDelayed(it, 3000) }

        countersAnimate?.resume()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_main. The rest of setup waits until the view exists, because every
        // step looks views up through requireView.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }



}
