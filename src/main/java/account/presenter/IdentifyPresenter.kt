/*
 * Runs a three-step identity verification in which each step starts the next from its success
 * callback, so the calls must happen in this order. applyIdentification validates the name, ID
 * number and bizCode and requests a certify_id. startVerification trades that certify_id, together
 * with the saved account token, for a URL and launches the RecognitionFactory flow.
 * submitVerifyResult then reports the outcome back to the server. bizCode and certify_id are
 * carried forward as parameters, every request is registered through addDisposable, and errors
 * from each step are routed to PageHandler.doResponse.
 */
package account.presenter

import android.text.TextUtils
import account.contract.IdentifyContract
import app.rx.RxTransformers
import com.bellerio.account.model.AliIdentificationModel
import com.bellerio.account.subscribe.AccountSubscribe
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.bus.RxBus
import com.bellerio.common.bus.RxEvent
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.utils.helper.AccountHelper
import com.bellerio.recognition.utils.RecognitionFactory
import common.http.callback.ApiResponseCallback

class IdentifyPresenter : IdentifyContract.Presenter() {
    override fun applyIdentification(username: String?, idCard: String?, bizCode: String?) {
        if (TextUtils.isEmpty(username)) {
            view?.showToast("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(idCard)) {
            view?.showToast("请输入身份证号")
            return
        }
        if (TextUtils.isEmpty(bizCode)) {
            view?.showToast("初始化失败")
            return
        }
        addDisposable(
            AccountSubscribe.initIdentification(
                HttpParams()
                    .append("username", username)
                    .append("idCard", idCard)
                    .append("type", "3")
                    .append("bizCode", bizCode)
                    .append("returnUrl", "alpverify://main")
                    .map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<AliIdentificationModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    // On this path loading is hidden only on failure; this callback overrides no
                    // onComplete, so after a success the indicator stays visible until
                    // startVerification's onComplete.
                    override fun onFailure(throwable: Throwable?, error: String?) {
                        super.onFailure(throwable, error)
                        PageHandler.doResponse(error)
                        view?.hideLoading()
                    }

                    override fun onSuccess(model: AliIdentificationModel?) {
                        super.onSuccess(model)
                        // bizCode is non-empty after the checks above; the certify_id returned by
                        // the server becomes the key for both later requests.
                        startVerification(bizCode!!, model?.certify_id!!)
                    }
                })
        )
    }

    /**
     * Overrides no onStart, so it shows no loading of its own and relies on the indicator left on
     * by applyIdentification.
     */
    override fun startVerification(bizCode: String, certify_id: String) {
        // Fetches the verification URL, then hands it to the recognition SDK
        addDisposable(
            AccountSubscribe.getIdentificationUrl(
                HttpParams().append("token", AccountHelper.getToken()).append("certify_id", certify_id).map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<AliIdentificationModel>() {
                    override fun onFailure(throwable: Throwable?, error: String?) {
                        super.onFailure(throwable, error)
                        PageHandler.doResponse(error)
                    }

                    override fun onSuccess(model: AliIdentificationModel?) {
                        super.onSuccess(model)
                        // The SDK receives the same bizCode and certify_id used for the two
                        // requests, together with the URL returned here, and needs a non-null
                        // activity.
                        RecognitionFactory.getInstance().startRecognition(
                            activity!!, bizCode, certify_id, model?.url,
                            object : RecognitionFactory.RecognitionCallback {
                                override fun onVerifyStart() {
                                    // The view gets the certify_id as soon as the SDK reports the
                                    // start, before any verification result arrives.
                                    view?.onCertifyIdReceived(certify_id)
                                }

                                override fun onVerifySuccess(certifyId: String, response: String) {
                                    // Submits the certifyId reported by the SDK callback, not the
                                    // certify_id captured from the enclosing call.
                                    submitVerifyResult(certifyId)
                                }

                                override fun onVerifyFailure(result: String) {
                                    // SDK failure text goes through the same
                                    // PageHandler.doResponse path as HTTP errors, and nothing is
                                    // submitted.
                                    PageHandler.doResponse(result)
                                }
                            })
                    }

                    override fun onComplete() {
                        // Hides the loading shown by applyIdentification once the URL request
                        // stream completes.
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }

    /**
     * Sends only the certify_id; this request shows loading again in onStart and hides it in
     * onComplete.
     */
    override fun submitVerifyResult(certify_id: String) {
        addDisposable(
            AccountSubscribe.submitIdentification(
                HttpParams().append("certify_id", certify_id).map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<Any>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(throwable: Throwable?, error: String?) {
                        super.onFailure(throwable, error)
                        PageHandler.doResponse(error)
                    }

                    override fun onSuccess(data: Any?) {
                        super.onSuccess(data)
                        // Posts the user-info update event on RxBus for subscribers, sets activity
                        // result code 10000, then tells the view that recognition succeeded.
                        RxBus.getInstance().post(RxEvent("com.bellerio.nsevidence.APP_USER_INFO_UPDATE"))
                        activity?.setResult(10000)
                        view?.showToast("申请成功")
                        view?.onRecognitionSuccess()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}
