/*
 * Collects a feedback category and a text description, sends them through the presenter, and
 * closes the screen once the presenter reports success. A text watcher keeps the submit button's
 * enabled state and a trimmed character counter in step with the input. The radio group overwrites
 * the category field, and the click handler reads it at submit time.
 */
package com.bellerio.home.activity

import android.text.Editable
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bellerio.common.base.BaseTitleActivity
import com.bellerio.home.R
import com.bellerio.home.databinding.ActivityFeedBackBinding
import app.module.common.core.listener.SimpleTextWatcher
import app.home.presenter.FeedbackPresenter
import app.modules.home.contract.FeedbackContract

@Route(path = "/home/FeedBackActivity")
class FeedBackActivity : BaseTitleActivity<ActivityFeedBackBinding>(), FeedbackContract.FeedbackView {
    /**
     * Category code sent with the feedback; submitting without touching the radio group sends "1".
     */
    private var type = "1"
    private val presenter: FeedbackPresenter by lazy { createPresenter(FeedbackPresenter::class.java) }
    override fun initTitleBar() {
        super.initTitleBar()
        titleBuilder.setTitle("意见反馈").build()
    }

    override fun initListener() {
        super.initListener()
        binding.etDescribe.addTextChangedListener(object :SimpleTextWatcher(){
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Re-evaluated on every edit, so clearing the text disables submit again.
                binding.btnSubmit.isEnabled = !isTextEmpty(getInputText(binding.etDescribe))
            }
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Counts trimmed text, so "  ab " shows "2 / 50"; the 50 is only displayed here.
                val contentLength = binding.etDescribe.text.toString().trim().length
                binding.tvFontSize.text = "$contentLength / 50"
            }
        })

        binding.tgGroup.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // Any other checked id leaves type at its previous value.
                when(checkedId){
                    R.id.tb_use->{type = "1"}
                    R.id.tb_authentication->{type = "2"}
                    R.id.tb_submit->{type = "3"}
                }
            }
        })
        binding.btnSubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                    // Both values are read at click time, so the latest selection and text are
                    // sent.
                    presenter.submitFeedback(type,getInputText(binding.etDescribe))
            }
        })
    }

    override fun onSubmitSuccess() {
        showToast("提交成功，感谢您的反馈")
        // Finishing only here keeps the screen open until the presenter confirms success.
        finish()

    }
}
