/*
 * Walks the identity verification screens against the shared TestServer: the choice screens, the
 * person form, the face check, the company form with its three document screens, and the pages
 * that show submitted data. Each test logs in a fresh mobile with a chosen status and stores its
 * user/info the way the Account tab does. Photos reach forms by answering the album picker with a
 * temp file, and document screens pass their result back to the company form by hand. tearDown
 * resets the server's face flag and Glide between tests.
 */
package com.bellerio.account

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import app.config.AppConfig
import com.aigestudio.wheelpicker.widgets.WheelDatePicker
import com.bellerio.account.activity.AttorneyActivity
import com.bellerio.account.activity.BusinessLicenseActivity
import com.bellerio.account.activity.CompanyActivity
import com.bellerio.account.activity.CompanySubmitActivity
import com.bellerio.account.activity.IdentifyActivity
import com.bellerio.account.activity.LegalLicenseActivity
import com.bellerio.account.activity.PersonActivity
import com.bellerio.account.activity.PersonRecognitionActivity
import com.bellerio.account.activity.PersonSelectActivity
import com.bellerio.account.activity.PersonSubmitActivity
import com.bellerio.account.fragment.AccountFragment
import com.bellerio.common.bus.RxBus
import com.bellerio.common.model.UserInfoModel
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.nsevidence.TestServer
import com.bellerio.nsevidence.activity.MainActivity
import com.bellerio.recognition.utils.RecognitionFactory
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yanzhenjie.permission.Permission
import io.reactivex.rxjava3.functions.Consumer
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import router.RouteNavigator
import java.io.File

/**
 * Native graphics make Bitmap encoding and decoding real, which the generated photos and the width
 * check on the uploaded hand photo rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerificationTest {
    /**
     * Every test shares this server object, which is why flags such as passFaces are reset in
     * tearDown.
     */
    private val server = TestServer.server
    private lateinit var mobile: String

    @Before
    fun setUp() {
        TestServer.start()
    }

    @After
    fun tearDown() {
        server.passFaces(false)
        Glide.tearDown()
    }

    /**
     * Takes a new mobile, logs it in with the given status and stores its user/info. mobile must
     * be set first because storeInfo reads server.userInfo(mobile).
     */
    private fun login(status: String) {
        mobile = TestServer.newMobile()
        TestServer.loggedInUser(mobile, status = status)
        storeInfo()
    }

    /** What the Account tab does with user/info. */
    private fun storeInfo() = AccountHelper.saveUserInfo(Gson().fromJson(Gson().toJson(server.userInfo(mobile)), UserInfoModel::class.java))

    /**
     * By default the intent comes from the route "/account/" plus the class's simple name, e.g.
     * "/account/PersonActivity" for PersonActivity. Document screens pass the form's own request
     * intent instead.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = RouteNavigator.intentOf(app(), "/account/${cls.simpleName}")) =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun app() = RuntimeEnvironment.getApplication() as Application

    /**
     * Writes a 40x30 PNG to a temp file, used wherever any image will do.
     */
    private fun photo(): File = File.createTempFile("photo", ".png").also { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A 1000x800 photo of noise, over the 100 KB that compressFile leaves alone. */
    private fun largePhoto(): File = File.createTempFile("large", ".jpg").also { f ->
        val random = java.util.Random(1)
        // Uses seeded random pixels with alpha forced opaque. The noise keeps the JPEG from
        // compressing small, and the fixed seed gives the same file on every run.
        val pixels = IntArray(1000 * 800) { random.nextInt() or 0xFF000000.toInt() }
        f.outputStream().use { Bitmap.createBitmap(pixels, 1000, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
    }

    /** Answers the album picker that a tap on [slot] opened, then waits for the upload to show. */
    private fun pick(activity: Activity, slot: android.view.View, loaded: () -> Boolean = { true }, file: File = photo()) {
        slot.performClick()
        // Peeks rather than takes, so the picker request stays queued among the started
        // activities.
        val request = shadowOf(activity).peekNextStartedActivityForResult()
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // Answers with RESULT_OK and a file URI pointing at the temp photo.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Then waits on loaded, which by default is already true.
        TestServer.waitFor(loaded)
    }

    /**
     * Returns a check, not a result, so waitFor can evaluate it again and again; call it with ()
     * to test it once.
     */
    private fun shown(view: ImageView) = { view.drawable is BitmapDrawable }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Uploads a fresh photo straight to upload/image with the logged-in token and returns data.url
     * from the JSON reply. This gives the page tests image URLs without going through a form.
     */
    private fun uploaded(): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "id.png", photo().asRequestBody()).build()
        val request = Request.Builder().url(server.baseUrl() + "upload/image").post(body)
            .header("Authorization", "Bearer " + AccountHelper.getToken()).build()
        val json = OkHttpClient().newCall(request).execute().body!!.string()
        return (Gson().fromJson(json, Map::class.java)["data"] as Map<*, *>)["url"] as String
    }

    /**
     * Takes the next started activity off the queue, so calls in a row return activities in the
     * order they were started.
     */
    private fun next(activity: Activity) = shadowOf(activity).nextStartedActivity.component!!.className

    @Test
    fun identifyAndPersonSelectLeadToTheForms() {
        val identify = open(IdentifyActivity::class.java)
        identify.binding.rlPerson.performClick()
        assertEquals(PersonSelectActivity::class.java.name, next(identify))
        identify.binding.rlCompany.performClick()
        // Each next call comes right after its own tap, so it returns the screen that tap started.
        assertEquals(CompanySubmitActivity::class.java.name, next(identify))

        val select = open(PersonSelectActivity::class.java)
        select.binding.rlPerson.performClick()
        assertEquals(PersonSubmitActivity::class.java.name, next(select))
        select.binding.rlAlipay.performClick()
        assertEquals(PersonRecognitionActivity::class.java.name, next(select))
    }

    @Test
    fun personFormChecksEachFieldThenSubmitsAndTheAccountIsPending() {
        login("") // no type yet: the submission makes it a person
        val events = mutableListOf<String>()
        RxBus.getInstance().subscribe(Consumer { events.add(it.action) })
        val activity = open(PersonSubmitActivity::class.java)
        val b = activity.binding
        // Taps submit and expects the toast for the first field still missing. The steps below
        // fill one field each, so the expected toasts follow the form's check order.
        fun submit(expected: String) {
            b.btnSubmit.performClick()
            assertEquals(expected, toast())
        }
        submit("请输入姓名")
        b.etName.setText("张三")
        submit("请选择性别")
        b.tvSex.performClick()
        // Choosing the woman option is stored as authorSex "1" on the server, as checked below.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_woman).performClick()
        assertEquals("女", b.tvSex.text.toString())
        submit("请输入身份证号码")
        b.etIdCard.setText("110101199003078888")
        submit("请输入身份证地址")
        b.etAddress.setText("北京市东城区")
        submit("请上传身份证人面相照片")
        pick(activity, b.rlIdCardFront, shown(b.ivIdCardFront))
        submit("请上传身份证国徽面照片")
        pick(activity, b.rlIdCardReverse, shown(b.ivIdCardReverse))
        submit("请上传身手持身份证照片")
        // Only the hand photo uses largePhoto, so its upload is the one whose size is checked
        // later.
        pick(activity, b.rlIdCard, shown(b.ivIdCard), largePhoto())
        submit("请同意将以上信息用于平台的实名认证")
        b.llSelect.performClick()
        b.btnSubmit.performClick()
        TestServer.waitFor { activity.isFinishing }

        assertEquals("申请成功", toast())
        assertEquals("2", AccountHelper.getUserStatus())
        // events holds every RxBus action seen since the subscription above.
        assertTrue(events.contains("com.bellerio.nsevidence.APP_USER_INFO_UPDATE"))
        val info = server.userInfo(mobile)
        assertEquals("2", info["userStatus"])
        assertEquals("1", info["authorSex"])
        assertEquals("110101199003078888", info["contactIdcard"])
        assertTrue((info["authorHand"] as String).startsWith(server.baseUrl().substringBefore("/app/")))
        // The large photo went up sampled by 2 (1000 / 480 + 0.5), not merely scaled to 720 wide.
        val hand = OkHttpClient().newCall(Request.Builder().url(info["authorHand"] as String).build()).execute().body!!.bytes()
        assertEquals(500, BitmapFactory.decodeByteArray(hand, 0, hand.size).width)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(main.binding.llTabs.childCount - 1)
        val account = main.supportFragmentManager.fragments.first { it is AccountFragment } as AccountFragment
        // Waits until AccountHelper holds status "1" before the tap, which then opens
        // PersonActivity.
        TestServer.waitFor { AccountHelper.getStatus() == "1" }
        account.binding.rlInformation.performClick()
        assertEquals(PersonActivity::class.java.name, next(main))
    }

    @Test
    fun faceCheckNeedsNameIdAndConsentAndShowsTheStandInsRefusal() {
        login("1")
        val activity = open(PersonRecognitionActivity::class.java)
        val b = activity.binding
        b.etName.setText("李四")
        b.etIdCard.setText("110101199001011234")
        // Name and ID alone leave submit disabled; ticking consent enables it.
        assertFalse(b.btnSubmit.isEnabled)
        b.llSelect.performClick()
        assertTrue(b.btnSubmit.isEnabled)

        b.btnSubmit.performClick()
        TestServer.waitFor { toast() == "认证失败" }
        assertFalse(activity.isFinishing)
        // A failed check leaves the server's userStatus at "1".
        assertEquals("1", server.userInfo(mobile)["userStatus"])
    }

    @Test
    fun aPassedFaceCheckIsSubmittedAndTheScreenCloses() {
        login("1")
        val activity = open(PersonRecognitionActivity::class.java)
        val b = activity.binding
        b.etName.setText("李四")
        b.etIdCard.setText("110101199001011234")
        b.llSelect.performClick()
        // Sets both the local recognition result and the server's face check to pass.
        RecognitionFactory.setTestResult(true)
        server.passFaces(true)
        b.btnSubmit.performClick()
        TestServer.waitFor { activity.isFinishing }

        assertEquals("申请成功", toast())
        val info = server.userInfo(mobile)
        assertEquals("3", info["userStatus"])
        // authType is compared as a number, unlike the string statuses.
        assertEquals(3, info["authType"])
        assertEquals("李四", info["userName"])
    }

    @Test
    fun theFaceCheckReturnsThroughItsUrlAndIsSubmittedAgain() {
        login("1")
        val controller = Robolectric.buildActivity(PersonRecognitionActivity::class.java).setup()
        val b = controller.get().binding
        b.etName.setText("李四")
        b.etIdCard.setText("110101199001011234")
        b.llSelect.performClick()
        RecognitionFactory.setTestResult(true)
        server.passFaces(true)
        // The first face submit ends with the busy toast and the screen stays open; the return
        // link below submits again.
        server.failNext("auth/face/submit")
        b.btnSubmit.performClick()
        TestServer.waitFor { toast() == "服务器繁忙" }
        assertFalse(controller.get().isFinishing)

        // The link resolves to PersonRecognitionActivity in singleTask mode, so newIntent delivers
        // it to the running instance, which then submits again and finishes.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("alpverify://main?queryResult=true"))
        val target = app().packageManager.resolveActivity(back, 0)!!.activityInfo
        assertEquals(PersonRecognitionActivity::class.java.name, target.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, target.launchMode)
        controller.newIntent(back)
        TestServer.waitFor { controller.get().isFinishing }
        assertEquals("3", server.userInfo(mobile)["userStatus"])
    }

    /** Opens a document screen from the company form, as the form does, and hands its answer back. */
    private fun <T : Activity> document(form: CompanySubmitActivity, tap: TextView, cls: Class<T>, fill: (T) -> Unit) {
        tap.performClick()
        // Takes the request off the queue, so the form's own intent, extras included, opens the
        // screen.
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(cls.name, request.intent.component!!.className)
        val screen = open(cls, request.intent)
        fill(screen)
        assertTrue(screen.isFinishing)
        // Passes the screen's result code and intent to the form, as the system would.
        shadowOf(form).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The form labels a document "已上传" once its result has come back.
        assertEquals("已上传", tap.text.toString())
    }

    private fun download(activity: Activity, button: android.view.View, done: String) {
        // Grants the camera, location, microphone and storage groups before the tap, so the
        // download runs without a permission request.
        shadowOf(app()).grantPermissions(*(Permission.Group.CAMERA + Permission.Group.LOCATION + Permission.Group.MICROPHONE + Permission.Group.STORAGE))
        button.performClick()
        // The toast can be null before any has shown, and the prefix match allows text after the
        // expected phrase.
        TestServer.waitFor { toast()?.startsWith(done) == true }
    }

    @Test
    fun companyFormWithItsDocumentsIsSubmittedAndTheAccountIsPending() {
        login("2")
        val form = open(CompanySubmitActivity::class.java)
        val b = form.binding
        b.etCompanyName.setText("示例科技有限公司")
        b.etCreditCode.setText("91110000MA0000000X")
        b.etCompanyAddress.setText("北京市海淀区")
        b.etLegalPerson.setText("王五")
        b.etCallName.setText("赵六")
        b.etCallIdCard.setText("110101198001011111")
        b.etName.setText("钱七")
        b.tvSex.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_man).performClick()
        b.tvDate.performClick()
        val dateDialog = ShadowDialog.getLatestDialog()
        dateDialog.findViewById<WheelDatePicker>(R.id.wdp_date_channel).apply {
            // Year 1990, month 5 and day 17 come back as "1990-05-17", with the month zero-padded.
            setSelectedYear(1990); setSelectedMonth(5); setSelectedDay(17)
        }
        dateDialog.findViewById<TextView>(R.id.tv_sure).performClick()
        assertEquals("1990-05-17", b.tvDate.text.toString())
        b.etMobile.setText("13800000000")
        b.etIdCard.setText("110101199005172222")
        b.etBankName.setText("示例科技有限公司")
        b.etBank.setText("示例银行")
        b.etBankAccount.setText("6222000000000000")
        pick(form, b.rlIdCardFront, shown(b.ivIdCardFront))
        pick(form, b.rlIdCardReverse, shown(b.ivIdCardReverse))
        document(form, b.tvBusinessLicense, BusinessLicenseActivity::class.java) {
            pick(it, it.binding.ivBusinessLicense, shown(it.binding.ivBusinessLicense))
            it.binding.llSubmit.performClick()
        }
        document(form, b.tvAttorney, AttorneyActivity::class.java) {
            download(it, it.binding.llDownload, "授权委托书下载完成")
            // The attorney download has written a file under AppConfig.rootDir whose text starts
            // with "授权委托书".
            assertTrue(File(AppConfig.rootDir + "/阅证/委托书").listFiles()!!.any { f -> f.readText().startsWith("授权委托书") })
            pick(it, it.binding.ivAttorneyLicense, shown(it.binding.ivAttorneyLicense))
            it.binding.llSubmit.performClick()
        }
        document(form, b.tvLegalLicense, LegalLicenseActivity::class.java) {
            download(it, it.binding.llDownload, "法人身份证明书下载完成")
            pick(it, it.binding.ivLegalLicenseLicense, shown(it.binding.ivLegalLicenseLicense))
            it.binding.llSubmit.performClick()
        }
        b.btnSubmit.performClick()
        TestServer.waitFor { form.isFinishing }

        assertEquals("申请成功", toast())
        assertEquals("2", AccountHelper.getUserStatus())
        val info = server.userInfo(mobile)
        assertEquals("2", info["userStatus"])
        assertEquals("示例科技有限公司", info["name"])
        assertEquals("1990-05-17", info["authorBrith"])
        // The man option is stored as authorSex "0".
        assertEquals("0", info["authorSex"])
        // All five image fields point at uploaded files, whose URLs contain "/files/img-".
        listOf("authorFront", "authorBack", "license", "file", "legalPerson").forEach {
            assertTrue(it, (info[it] as String).contains("/files/img-"))
        }
    }

    /**
     * Posts form fields with the logged-in token and closes the response unread, so the page tests
     * can set data without using the forms.
     */
    private fun authPost(path: String, vararg fields: Pair<String, String>) {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + path).post(form)
            .header("Authorization", "Bearer " + AccountHelper.getToken()).build()).execute().close()
    }

    @Test
    fun personPageShowsTheSubmittedDataAndPhotos() {
        login("1")
        // Sex "1" is posted here and expected to show as "女" below.
        authPost("auth/person", "userName" to "张三", "sex" to "1", "idCard" to "110101199003078888", "address" to "北京市",
            "authorFront" to uploaded(), "authorBack" to uploaded(), "authorHand" to uploaded())
        // Stores user/info again, so AccountHelper holds the data just posted before the page
        // opens.
        storeInfo()
        val b = open(PersonActivity::class.java).binding
        assertEquals(listOf("张三", "女", "110101199003078888", "北京市"),
            listOf(b.tvName, b.tvSex, b.tvIdCard, b.tvAddress).map { it.text.toString() })
        TestServer.waitFor { listOf(b.ivIdCardFront, b.ivIdCardReverse, b.ivIdCard).all { shown(it)() } }
    }

    @Test
    fun companyPageShowsTheSubmittedDataAndPhotos() {
        login("2")
        authPost("auth/company", "name" to "示例科技有限公司", "code" to "91110000MA0000000X", "address" to "北京市海淀区",
            "legalName" to "王五", "contactName" to "赵六", "contactIdcard" to "110101198001011111", "authorName" to "钱七",
            "authorSex" to "0", "authorBrith" to "1990-05-17", "authorPhone" to "13800000000", "authorIdcard" to "110101199005172222",
            "accountName" to "示例科技有限公司", "accountBank" to "示例银行", "accountNo" to "6222000000000000",
            "authorFront" to uploaded(), "authorBack" to uploaded(), "license" to uploaded())
        storeInfo()
        val b = open(CompanyActivity::class.java).binding
        assertEquals(listOf("示例科技有限公司", "91110000MA0000000X", "北京市海淀区", "王五", "赵六", "110101198001011111", "钱七", "男",
            "1990-05-17", "13800000000", "110101199005172222", "示例科技有限公司", "示例银行", "6222000000000000"),
            listOf(b.tvCompanyName, b.tvCreditCode, b.tvCompanyAddress, b.tvLegalPerson, b.tvCallName, b.tvCallIdCard, b.tvName,
                b.tvSex, b.tvDate, b.tvMobile, b.tvIdCard, b.tvBankName, b.tvBank, b.tvBankAccount).map { it.text.toString() })
        // Of the document fields only license was posted, with file and legalPerson left out, and
        // the two labels after the first read "未上传".
        assertEquals(listOf("已上传", "未上传", "未上传"), listOf(b.tvBusinessLicense, b.tvAttorney, b.tvLegalLicense).map { it.text.toString() })
        // The photos are waited on, while the text above was checked at once.
        TestServer.waitFor { shown(b.ivIdCardFront)() && shown(b.ivIdCardReverse)() }
    }
}
