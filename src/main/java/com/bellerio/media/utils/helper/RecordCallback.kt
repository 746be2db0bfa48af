package e.g.a.a.a.a

/** CameraHelper's recording callback: b() when the recording started, c(path) when its file is finished. */
open class c {
    open fun b() {}

    open fun c(filePath: String?) {}
}
