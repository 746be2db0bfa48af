package app.home.presenter

import app.config.AppConfig
import common.http.callback.ApiResponseCallback
import app.rx.RxTransformers
import account.contract.VersionContract
import com.bellerio.common.http.repository.HttpParams
import com.bellerio.common.model.VersionModel
import com.bellerio.common.subscribe.CommonSubscribe

/**
 * ClassName：CheckVersionPresenter
 * Description：检测版本更新的具体实现类
 */
class CheckVersionPresenter : VersionContract.VersionPresenter() {

    /**
     * Always sends type "1" with the installed versionName. The reply only updates
     * AppConfig.latestVersion, and no view is told.
     */
    override fun checkVersion() {
        addDisposable(
            CommonSubscribe.checkVersion(
                HttpParams()
                    .append("version", AppConfig.versionName)
                    .append("type", "1")
                    .getMap()
            )
                .compose(RxTransformers.provideTransformer())
                .subscribeWith(VersionObserver())
        )
    }

    /**
     * 版本的具体事件
     */
    class VersionObserver : ApiResponseCallback<VersionModel>() {
        override fun onSuccess(data: VersionModel?) {
            super.onSuccess(data)
            // A successful reply without newInfo resets the cached version to versionName. A
            // failed request leaves the cache unchanged.
            val info = data?.newInfo
            if (info != null) {
                //服务器版本缓存至本地
                AppConfig.latestVersion = info.current_version
            } else {
                //服务器版本清除本地
                AppConfig.latestVersion = AppConfig.versionName
            }
        }
    }

}
