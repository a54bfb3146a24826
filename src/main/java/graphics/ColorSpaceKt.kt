/*
 * Converts between the app's ColorSpaceModel and android.graphics.ColorSpace in both directions.
 * Known named spaces map one to one onto the platform's Named constants. An RgbColorSpace is
 * rebuilt as a platform RGB space, from parametric transfer parameters when present and otherwise
 * from its oetf and eotf functions. A platform Rgb space is wrapped back into an RgbColorSpace,
 * and anything unrecognised on either side becomes sRGB.
 */
package graphics

import colorspace.ColorSpaceModel
import colorspace.NamedColorSpaces
import colorspace.RgbColorSpace
import colorspace.TransferParams
import colorspace.WhitePoint
import camera.task.ColorSpaceTransformAdapter
import support.ColorSpaceConnectorAdapter

/**
 * The named cases are checked by equality before the RgbColorSpace type check, so if a
 * NamedColorSpaces entry is also an RgbColorSpace it still resolves to the platform's built-in
 * instance and is not rebuilt.
 */
fun ColorSpaceModel.toColorSpace(): android.graphics.ColorSpace {
    return when (this) {
        NamedColorSpaces.SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
        NamedColorSpaces.ACES -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACES)
        NamedColorSpaces.ACESCG -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ACESCG)
        NamedColorSpaces.ADOBE_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.ADOBE_RGB)
        NamedColorSpaces.BT2020 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT2020)
        NamedColorSpaces.BT709 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.BT709)
        NamedColorSpaces.CIE_LAB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_LAB)
        NamedColorSpaces.CIE_XYZ -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.CIE_XYZ)
        NamedColorSpaces.DCI_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DCI_P3)
        NamedColorSpaces.DISPLAY_P3 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.DISPLAY_P3)
        NamedColorSpaces.EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.EXTENDED_SRGB)
        NamedColorSpaces.LINEAR_EXTENDED_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB)
        NamedColorSpaces.LINEAR_SRGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.LINEAR_SRGB)
        NamedColorSpaces.NTSC_1953 -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.NTSC_1953)
        NamedColorSpaces.PRO_PHOTO_RGB -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.PRO_PHOTO_RGB)
        NamedColorSpaces.SMPTE_C -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SMPTE_C)
        is RgbColorSpace -> {
            val whitePoint = this.whitePoint.toArray()
            // Null when the model has no parametric curve; that case drives the choice of factory
            // below.
            val transferParams = this.transferParams?.let { params ->
                TransferParamsHelper.ensureLoaded()
                TransferParamsMapper.toTransferParameters(
                    params.a,
                    params.b,
                    params.c,
                    params.d,
                    params.e,
                    params.f,
                    params.gamma
                )
            }

            // The parametric path needs only primaries, white point and the converted parameters.
            // The other path supplies both transfer functions plus the luminance range instead.
            if (transferParams != null) {
                ColorSpaceConnectorHelper.ensureLoaded()
                RgbColorSpaceFactory.createColorSpace(
                    this.name,
                    this.primaries,
                    whitePoint,
                    transferParams
                )
            } else {
                ColorSpaceConnectorHelper.ensureLoaded()
                // The model's oetf and eotf are wrapped in operator objects so the platform space
                // can evaluate them.
                FunctionRgbColorSpaceFactory.createColorSpaceWithInverseTransform(
                    this.name,
                    this.primaries,
                    whitePoint,
                    OetfOperator(this.oetf),
                    EotfOperator(this.eotf),
                    this.minLuminance,
                    this.maxLuminance
                )
            }
        }
        else -> android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB)
    }
}

/**
 * Matching compares the platform id with each Named ordinal. A space whose id matches none of them
 * goes to the Rgb branch, or becomes SRGB if it is not an Rgb space.
 */
fun android.graphics.ColorSpace.fromColorSpace(): ColorSpaceModel {
    return when {
        id == android.graphics.ColorSpace.Named.SRGB.ordinal -> NamedColorSpaces.SRGB
        id == android.graphics.ColorSpace.Named.ACES.ordinal -> NamedColorSpaces.ACES
        id == android.graphics.ColorSpace.Named.ACESCG.ordinal -> NamedColorSpaces.ACESCG
        id == android.graphics.ColorSpace.Named.ADOBE_RGB.ordinal -> NamedColorSpaces.ADOBE_RGB
        id == android.graphics.ColorSpace.Named.BT2020.ordinal -> NamedColorSpaces.BT2020
        id == android.graphics.ColorSpace.Named.BT709.ordinal -> NamedColorSpaces.BT709
        id == android.graphics.ColorSpace.Named.CIE_LAB.ordinal -> NamedColorSpaces.CIE_LAB
        id == android.graphics.ColorSpace.Named.CIE_XYZ.ordinal -> NamedColorSpaces.CIE_XYZ
        id == android.graphics.ColorSpace.Named.DCI_P3.ordinal -> NamedColorSpaces.DCI_P3
        id == android.graphics.ColorSpace.Named.DISPLAY_P3.ordinal -> NamedColorSpaces.DISPLAY_P3
        id == android.graphics.ColorSpace.Named.EXTENDED_SRGB.ordinal -> NamedColorSpaces.EXTENDED_SRGB
        id == android.graphics.ColorSpace.Named.LINEAR_EXTENDED_SRGB.ordinal -> NamedColorSpaces.LINEAR_EXTENDED_SRGB
        id == android.graphics.ColorSpace.Named.LINEAR_SRGB.ordinal -> NamedColorSpaces.LINEAR_SRGB
        id == android.graphics.ColorSpace.Named.NTSC_1953.ordinal -> NamedColorSpaces.NTSC_1953
        id == android.graphics.ColorSpace.Named.PRO_PHOTO_RGB.ordinal -> NamedColorSpaces.PRO_PHOTO_RGB
        id == android.graphics.ColorSpace.Named.SMPTE_C.ordinal -> NamedColorSpaces.SMPTE_C
        this is android.graphics.ColorSpace.Rgb -> {
            val params = this.transferParameters
            val whitePoint = this.whitePoint
            // A three-value white point is read as XYZ and projected to xy chromaticity by
            // dividing by its sum; for example, (0.9505, 1.0, 1.089) sums to 3.0395, giving x ≈
            // 0.3127 and y ≈ 0.3290.
            val whitePointChromaticity = if (whitePoint.size == 3) {
                // XYZ to xy conversion
                val sum = whitePoint[0] + whitePoint[1] + whitePoint[2]
                WhitePoint(
                    x = whitePoint[0] / sum,
                    y = whitePoint[1] / sum
                )
            } else {
                // Any other size is taken as an xy pair, and its first two entries are used
                // directly.
                WhitePoint(whitePoint[0], whitePoint[1])
            }

            // oetf and eotf are adapters around this same platform space, and both luminance
            // bounds come from mappers given the whole space. transferParams is copied field by
            // field with the platform's g becoming gamma, and stays null when the platform space
            // has no parametric parameters.
            RgbColorSpace(
                name = this.name,
                primaries = this.primaries,
                whitePoint = whitePointChromaticity,
                transform = this.transform,
                oetf = ColorSpaceTransformAdapter(this),
                eotf = ColorSpaceConnectorAdapter(this),
                minLuminance = ColorSpaceTransformMapper.map(this),
                maxLuminance = ColorSpaceConnectorMapper.map(this),
                transferParams = params?.let { p: android.graphics.ColorSpace.Rgb.TransferParameters ->
                    TransferParams(
                        gamma = p.g,
                        a = p.a,
                        b = p.b,
                        c = p.c,
                        d = p.d,
                        e = p.e,
                        f = p.f
                    )
                },
                id = id
            )
        }
        else -> NamedColorSpaces.SRGB
    }
}
