package decoder

/**
 * Makes a new [RegionDecoder] for each image the view is given.
 */
interface RegionDecoderFactory {

    fun createRenderer(): RegionDecoder
}
