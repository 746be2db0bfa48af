/*
 * Asks the common service whether a newer app version exists, sending the installed version name
 * and a type parameter of 1. On success it records the latest known version in AppConfig, then
 * passes the whole response to the view. The loading indicator is shown when the request starts
 * and hidden when it completes.
 */
package account.presenter

import account.contract.VersionContract
import app.config.AppConfig
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import com.bellerio.common.base.page.PageHandler
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.VersionInfoModel
import com.bellerio.common.model.VersionModel
import com.bellerio.common.subscribe.CommonSubscribe

/**
 * 版本更新数据管理器
 *
 */
class VersionPresenter : VersionContract.VersionPresenter() {
    /**
     * 检测版本更新
     */
    override fun checkVersion() {
        addDisposable(
            CommonSubscribe.commonService.version(
                HttpParams()
                    .append("version", AppConfig.versionName)
                    .append("type", "1")
                    .map
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(object : ApiResponseCallback<VersionModel>() {
                    override fun onStart() {
                        super.onStart()
                        view?.showLoading()
                    }

                    override fun onFailure(e: Throwable?, message: String?) {
                        super.onFailure(e, message)
                        PageHandler.doResponse(message)
                    }

                    override fun onSuccess(model: VersionModel?) {
                        super.onSuccess(model)
                        // On success AppConfig.latestVersion always gets a value. It takes the
                        // server's current_version when newInfo exists, so a response without
                        // newInfo leaves the latest version equal to the installed one.
                        val newInfo: VersionInfoModel? = model?.newInfo
                        if (newInfo != null) {
                            AppConfig.latestVersion = newInfo.current_version
                        } else {
                            // 无新版本信息时使用本地版本号
                            AppConfig.latestVersion = AppConfig.versionName
                        }
                        // The view receives the full model, even when the model or its newInfo is
                        // null.
                        view?.showVersion(model)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.hideLoading()
                    }
                })
        )
    }
}
