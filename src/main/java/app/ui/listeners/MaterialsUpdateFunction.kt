/*
 * Runs one of three no-argument actions chosen by id and returns the result as Any. Id 0, and
 * every id other than 0 and 1, casts receiver to a fragment, builds a selection list with the
 * current choice's index, posts a dialog navigation event and returns Unit. Id 1 instead returns a
 * list of pairs: one per file-protocol root of the loader, followed by one per local jar holding
 * META-INF/MANIFEST.MF. Each jar is opened and its central directory is read into entries filtered
 * by predicate.
 */
package app.ui.listeners

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.ArrayList
import java.util.Collections
import kotlin.jvm.internal.Lambda
import register.lead.step3.LeadStep3Navigation

internal class MaterialsUpdateFunction(
    @JvmField public val id: Int,
    @JvmField public val receiver: Any,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = when (id) {
        0 -> {
            val fragment = receiver as FenteFenPromoImageFragment
            val viewModel = fragment.viewModel
            // indexOf yields -1 when materialSize is absent from sizes, and that -1 becomes
            // selectedIndex.
            val index = viewModel.sizes.indexOf(viewModel.materialSize)
            val dialogEvent =
                PromoMaterialEvent.NavigateToSizeDialog(sizes = viewModel.sizes, selectedIndex = index)
            viewModel.sendAction(dialogEvent)
            // The branch ends with Unit so the action's result is Unit whatever sendAction
            // returns.
            Unit
        }

        1 -> {
            val resourceFileSystem = receiver as Ld.g_2
            val loader = resourceFileSystem.c
            val fileSystem = resourceFileSystem.d
            val filesystemRoots = ArrayList<Pair<Kd.k_2, Kd.y_2>>()
            // Only resources with the file protocol become roots; any other protocol for the empty
            // resource name is skipped.
            for (url in Collections.list(loader.getResources(""))) {
                if (url.protocol == "file") {
                    val path = Kd.y_2.a_2.a(File(url.toURI()).toString(), false)
                    filesystemRoots.add(Pair(fileSystem, path))
                }
            }
            val zipFileSystems = ArrayList<Pair<Kd.J_2, Kd.y_2>>()
            for (url in Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
                val urlString = url.toString()
                // Only manifests inside a jar on the local file system are handled; other URLs,
                // and ones without a '!' separator, are skipped.
                if (!urlString.startsWith("jar:file:")) continue
                val suffixStart = urlString.lastIndexOf("!")
                if (suffixStart == -1) continue
                // Drop the "jar:" prefix and the "!/..." suffix to get the archive's file URI.
                val zipPath = Kd.y_2.a_2.a(File(URI.create(urlString.substring(4, suffixStart))).toString(), false)
                val predicate = Ld.h_2.d
                val zipFileSystem = fileSystem.a(zipPath).use { fileHandle ->
                    var scanOffset = fileHandle.m() - 22
                    // When m() minus 22 is negative, the handle is rejected before any scanning,
                    // and the message reports m().
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.m())
                    }
                    // The scan covers at most 65536 positions below the starting offset and never
                    // goes below 0; for example, starting at 100 it tries 100 down to 0, then
                    // throws.
                    val stopOffset = Math.max(scanOffset - 65536L, 0L)
                    // Always assigned before it is read, because the loop's only break follows the
                    // assignment and every other exit throws.
                    lateinit var eocdRecord: Ld.e_2
                    var commentByteCount = 0
                    // Scan backwards for the end of central directory record.
                    while (true) {
                        val source = Kd.u_2.a(fileHandle.q(scanOffset))
                        // The finally closes each per-offset source whether the signature matched,
                        // did not match or a check threw.
                        try {
                            if (source.g() == 101010256) {
                                val diskNumber = source.m().toInt() and 0xffff
                                val diskWithCentralDir = source.m().toInt() and 0xffff
                                val entryCount = (source.m().toInt() and 0xffff).toLong()
                                val totalEntryCount = (source.m().toInt() and 0xffff).toLong()
                                // Mismatched entry counts or a nonzero disk field are refused as a
                                // spanned archive.
                                if (entryCount != totalEntryCount || diskNumber != 0 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                source.l(4L)
                                val centralDirectoryOffset = source.g().toLong() and 0xffffffffL
                                commentByteCount = source.m().toInt() and 0xffff
                                eocdRecord = Ld.e_2(entryCount, centralDirectoryOffset, commentByteCount)
                                source.q(commentByteCount.toLong())
                                break
                            }
                        } finally {
                            source.close()
                        }
                        scanOffset--
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A ZIP64 locator right before the record points to the 64-bit record.
                    val zip64LocatorOffset = scanOffset - 20
                    // When this offset is not positive, or the locator signature does not match,
                    // the record found by the scan is kept unchanged.
                    if (zip64LocatorOffset > 0L) {
                        Kd.u_2.a(fileHandle.q(zip64LocatorOffset)).use { locator ->
                            if (locator.g() == 117853008) {
                                val diskWithCentralDir = locator.g()
                                val zip64EocdOffset = locator.K0()
                                // The last field read must be 1 and the disk field 0, or the
                                // archive is refused as spanned.
                                if (locator.g() != 1 || diskWithCentralDir != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocdRecord = Kd.u_2.a(fileHandle.q(zip64EocdOffset)).use { zip64Source ->
                                    val signature = zip64Source.g()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + Ld.l_2.b(101075792) +
                                                " but was " + Ld.l_2.b(signature)
                                        )
                                    }
                                    zip64Source.l(12L)
                                    val diskNumber = zip64Source.g()
                                    val diskWithCentralDirStart = zip64Source.g()
                                    val entryCount = zip64Source.K0()
                                    if (entryCount != zip64Source.K0() || diskNumber != 0 || diskWithCentralDirStart != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    zip64Source.l(8L)
                                    val centralDirectoryOffset = zip64Source.K0()
                                    // The replacement record reuses commentByteCount from the scan
                                    // rather than a value from this record.
                                    Ld.e_2(entryCount, centralDirectoryOffset, commentByteCount)
                                }
                            }
                        }
                    }
                    val centralDirectoryOffset = eocdRecord.b
                    val entries = ArrayList<Ld.i_2>()
                    Kd.u_2.a(fileHandle.q(centralDirectoryOffset)).use { source ->
                        var index = 0L
                        val entryCount = eocdRecord.a
                        // Exactly entryCount entries are read in sequence from the directory
                        // start; each one is checked, then kept only when predicate returns true.
                        while (index < entryCount) {
                            val entry = Ld.l_2.c(source)
                            // entry.e at or beyond the central directory offset throws; for
                            // example, a directory at 5000 and an entry.e of 5000 is rejected.
                            if (entry.e >= centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            if (predicate.invoke(entry) as Boolean) {
                                entries.add(entry)
                            }
                            index++
                        }
                    }
                    Kd.J_2(zipPath, fileSystem, Ld.l_2.a(entries))
                }
                // Every jar is paired with the same Ld.g_2.f value, while each file root is paired
                // with its own converted path.
                zipFileSystems.add(Pair(zipFileSystem, Ld.g_2.f))
            }
            // File roots come first in the returned list, then the jar file systems, each in
            // resource enumeration order.
            filesystemRoots + zipFileSystems
        }

        else -> {
            val fragment = receiver as LeadStep3Fragment
            val stepViewModel = fragment.stepViewModel
            val languages = stepViewModel.languages.map { it.name }
            val language = stepViewModel.selectedLanguage?.name
            // When no language is selected or its name is not found, indexOf returns -1 and that
            // value is sent as selectedIndex.
            val index = languages.indexOf(language)
            val dialogEvent = LeadStep3Navigation.NavigateToLanguageDialog(languages = languages, selectedIndex = index)
            stepViewModel.sendAction(dialogEvent)
            Unit
        }
    }
}
