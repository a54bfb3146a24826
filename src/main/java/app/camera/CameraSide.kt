package app.camera

/** The camera lens a photo was taken with. */
enum class CameraSide {
    FRONT,
    BACK,
}
