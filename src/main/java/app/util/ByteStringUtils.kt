/*
 * Groups byte escaping, a restartable composable renderer, index checks and a blank test in a
 * companion, while each instance acts as loader, hook and value supplier. escapeBytes turns each
 * byte into printable ASCII or an escape sequence. renderContent wraps a slot host render in a
 * group the composer can skip or restart. Instance methods hand dex installation and native
 * library path setup to shared helpers, and get picks its source by type.
 */
package app.util

import analytics.internal.AddDemoAccountError
import app.notification.MiscHelpers
import checks.PathCheck
import com.google.android.gms.internal.measurement.D5_2
import com.google.android.gms.internal.measurement.G5_2
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.r4_2
import composition.ComposableLambdaFactory
import elements.ElementsFactory
import loading.ClassLoaderHook
import nativelibs.LibraryPathFilter
import runtime.Composer
import slots.SlotHost
import cynenex.DexInstaller
import cynenex.SplitLoader
import ui.LabelContent
import ui.LabelRestart
import ui.LabelSpec
import java.io.File
import java.util.HashSet

class ByteStringUtils(val type: Int) : SplitLoader, AddDemoAccountError, ClassLoaderHook {
    /**
     * The Boolean is ignored; this always yields type 6, which get treats like any type other than
     * 2.
     */
    constructor(dummy: Boolean) : this(6)

    companion object {
        fun escapeBytes(bytes: I2_2): String {
            val sb = StringBuilder(bytes.n())
            for (i in 0 until bytes.n()) {
                val next = bytes.d(i).toInt()
                // Quotes, backslash and listed control codes get short escapes, values 32..126 are
                // copied, and anything else becomes a backslash plus octal digits from bits 7-6,
                // 5-3 and 2-0, e.g. 200 (or -56 signed) gives \310 and 0 gives \000.
                when (next) {
                    34 -> sb.append("\\\"")
                    39 -> sb.append("\\'")
                    92 -> sb.append("\\\\")
                    7 -> sb.append("\\a")
                    8 -> sb.append("\\b")
                    12 -> sb.append("\\f")
                    10 -> sb.append("\\n")
                    13 -> sb.append("\\r")
                    9 -> sb.append("\\t")
                    11 -> sb.append("\\v")
                    // Non-printable bytes are written as three-digit octal escapes.
                    else -> if (next in 32..126) sb.append(next.toChar())
                        else { sb.append('\\'); sb.append('0' + (next ushr 6 and 3)); sb.append('0' + (next ushr 3 and 7)); sb.append('0' + (next and 7)) }
                } // end when
            }
            return sb.toString()
        } // end escapeBytes

        fun renderContent(label: LabelSpec, value: Any?, maxLines: Int, content: Any?, composer: Composer, changed: Int) {
            // Fixed group key; it must stay the same between compositions for the composer to
            // match this group.
            val rootIndex = 1439843069
            val composer0 = composer.startRestartGroup(rootIndex)
            var changedFlags = changed
            // Each argument owns a two-bit field in changed (bits 1-2, 4-5, 7-8, 10-11); where the
            // caller left a field zero, 4/32/256/2048 marks changed and 2/16/128/1024 unchanged.
            // Masking with 1171 and comparing to 1170 then requires bit 0 clear and every field
            // unchanged, e.g. 2+16+128+1024 = 1170.
            if (changed and 6 == 0) changedFlags = changed or (if (composer0.changed(label)) 4 else 2)
            if (changed and 48 == 0) changedFlags = changedFlags or (if (composer0.changed(value)) 32 else 16)
            if (changed and 384 == 0) changedFlags = changedFlags or (if (composer0.changed(maxLines)) 256 else 128)
            if (changed and 3072 == 0) changedFlags = changedFlags or (if (composer0.changed(content)) 2048 else 1024)
            // Skips the body when no argument changed and the composer allows skipping.
            if (changedFlags and 1171 == 1170 && composer0.skipping) { composer0.skipToGroupEnd() }
            else { (value as SlotHost).render(content, ComposableLambdaFactory.create(980966366, LabelContent(maxLines, label, content), composer0), composer0, 48) }
            // When a scope is returned, LabelRestart replays this call with the original arguments
            // and changed flags.
            val scope = composer0.endRestartGroup()
            if (scope != null) { scope.block = LabelRestart(label, value, maxLines, content, changed) }
        } // end renderContent

        inline fun checkElementIndex(index: Int, size: Int) {
            // Valid indices are 0..size-1, so every index fails when size is 0.
            if (index !in 0 until size) throw IndexOutOfBoundsException("index: $index, size: $size")
        } // end checkElementIndex

        inline fun checkPositionIndex(index: Int, size: Int) {
            // Accepts size itself, the position just past the last element.
            if (index !in 0..size) throw IndexOutOfBoundsException("index: $index, size: $size")
        } // end checkPositionIndex

        inline fun checkSubListBounds(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            // Bounds are checked before order, so a call breaking both throws
            // IndexOutOfBoundsException; equal indices form an empty range and pass.
            if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
        } // end checkSubListBounds

        // Null and empty count as blank; Character.isWhitespace does not treat the non-breaking
        // space as whitespace.
        fun isBlankSequence(sequence: CharSequence?): Boolean {
            if (sequence == null) return true
            for (i in 0 until sequence.length) { if (!Character.isWhitespace(sequence[i])) return false }
            return true
        } // end isBlankSequence
    } // end companion

    override fun get(): Any {
        // Type 2 converts its source's result to Int; any other type, including 6, returns the
        // second source's value unchanged.
        return when (type) {
            2 -> { val instance = n4_2.e.get() as r4_2; instance.m().toInt() }
            else -> { val instance2 = D5_2.e.get() as G5_2; val expected = instance2.b(); expected }
        } // end when
    } // end get

    override fun installPatch(loader: ClassLoader, file: File, otherFile: File, flag: Boolean): Boolean {
        val ops = ElementsFactory()
        // Passes the fixed name "path" and PathCheck(2) along and returns the installer's Boolean
        // unchanged.
        return DexInstaller.install(loader, file, otherFile, flag, ops, "path", PathCheck(2))
    } // end installPatch

    override fun loadSecondaryDexes(loader: ClassLoader, files: HashSet<*>) {
        // The file set goes to native library path installation with LibraryPathFilter(3).
        MiscHelpers.installNativeLibraryPaths(loader, files, LibraryPathFilter(3))
    } // end loadSecondaryDexes
} // end ByteStringUtils
