/*
 * Runs the real-name verification form: name, ID number and an agreement tick, with submit enabled
 * only when all three are set. Submitting sends the inputs and device meta info to the presenter,
 * which calls back onCertifyIdReceived with a certifyId and arms waitForResult. The result is then
 * submitted with that certifyId in one of two ways: in onResume when the user returns, or in
 * onNewIntent when the returning intent carries queryResult=true. Both paths clear waitForResult
 * first. onRecognitionSuccess closes the screen.
 */
package com.bellerio.account.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.account.databinding.ActivityPersonRecognitionBinding
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.common.bus.RxBus
import com.bellerio.recognition.utils.RecognitionFactory
import com.bellerio.account.R
import account.contract.IdentifyContract
import account.presenter.IdentifyPresenter
import app.module.common.core.listener.SimpleTextWatcher
import io.reactivex.rxjava3.functions.Consumer

/**
 * 个人实名认证
 */
@Route(path = "/account/PersonRecognitionActivity")
class PersonRecognitionActivity : BaseTitleActivity<ActivityPersonRecognitionBinding>(),
    IdentifyContract.View, View.OnClickListener {
    /**
     * Built through createPresenter on first access, which is the first submit or result check.
     */
    private val presenter: IdentifyPresenter by lazy {
        createPresenter(
            IdentifyPresenter::class.java
        )
    }
    /**
     * Comes from the presenter after applyIdentification. Result submission is skipped while it is
     * null or empty.
     */
    private var certifyId: String? = null
    /**
     * Set by onCertifyIdReceived or by the bus event, and consumed by the next onResume.
     */
    private var waitForResult = false
    /**
     * Tick state, toggled by ll_select. It is one of the three conditions in isFormValid.
     */
    private var select = false

    override fun initView() {
        super.initView()
        titleBuilder.setTitle("实名认证").build()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_select -> {
                // The tick also changes validity, so the button state is recomputed here as well
                // as in the text watcher.
                select = !select
                binding.ivSelect.setImageResource(if (select) R.drawable.ic_check_fill else R.drawable.ic_check_unfill)
                binding.btnSubmit.isEnabled = isFormValid()
            }
            R.id.btn_submit -> {
                // Device meta info is collected at the moment of each submit.
                val info = RecognitionFactory.getInstance().initMobileMetaInfo(this)
                presenter.applyIdentification(
                    getInputText(binding.etName),
                    getInputText(binding.etIdCard),
                    info
                )
            }
        }
    }

    override fun onRecognitionSuccess() {
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleQueryResult(intent)
    }

    private fun handleQueryResult(intent: Intent?) {
        if (intent == null) return
        val uri = intent.data
        val biz = uri?.getQueryParameter("queryResult")
        if ("true" == biz && !TextUtils.isEmpty(certifyId)) {
            // onNewIntent runs before onResume, so clearing the flag here stops onResume from
            // submitting the same certifyId a second time.
            waitForResult = false
            presenter.submitVerifyResult(certifyId!!)
        }
    }


    override fun initListener() {
        super.initListener()
        // The bus event arms waitForResult even before a certifyId exists. onResume still waits
        // until one has arrived.
        addDisposable(RxBus.getInstance().subscribe(Consumer {
            when (it.action) {
                "com.bellerio.nsevidence.APP_USER_RECOGNITION_QUERY" -> {
                    waitForResult = true
                }
            }
        }))
        setOnClickListeners(this, binding.btnSubmit, binding.llSelect)
        // One watcher serves both fields, so editing either one re-checks the whole form.
        addTextWatcher(object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(s, start, before, count)
                binding.btnSubmit.isEnabled = isFormValid()
            }
        }, binding.etName, binding.etIdCard)
    }

    /**
     * For example, name "A" with an empty ID number gives false before the tick is even read.
     */
    private fun isFormValid(): Boolean {
        if (TextUtils.isEmpty(getInputText(binding.etName))) {
            return false
        }
        if (TextUtils.isEmpty(getInputText(binding.etIdCard))) {
            return false
        }
        return select
    }

    override fun onCertifyIdReceived(certifyId: String) {
        this.certifyId = certifyId
        waitForResult = true
    }

    override fun onResume() {
        super.onResume()
        // This covers a return with no queryResult intent. The flag is cleared before submitting,
        // so each certifyId is submitted only once per arming.
        if (waitForResult && !TextUtils.isEmpty(certifyId)) {
            waitForResult = false
            presenter.submitVerifyResult(certifyId!!)
        }
    }
}
