/*
 * Provider that builds a new ExtractionLoop on every get by reading one value from each of eight
 * providers. The values are cast to the loop's constructor types. The task listener source is not
 * read here. Instead it is wrapped in a LazyProvider and then a SingletonProvider, which is passed
 * to the loop as its listener provider.
 */
package app.attribution;

import core.FixedProvider;
import core.LazyProvider;
import core.SingletonProvider;
import core.ValueProvider;

public final class ExtractionLoopFactory implements ValueProvider {
    public final ValueProvider sessionStore;
    public final ValueProvider taskListener;
    public final ValueProvider packStateSupplier;
    public final ValueProvider creator;
    public final ValueProvider chunkMergerProvider;
    public final ValueProvider patchApplierProvider;
    public final ValueProvider sliceWriterProvider;
    public final ValueProvider fileStore;
    public final ValueProvider readerCreator;

    /**
     * Argument position decides each role, whatever the parameter names say. The fourth argument
     * supplies the storage helper, the fifth the chunk merger and the sixth the patch applier. The
     * seventh supplies the slice writer, the eighth the settings binding and the ninth the
     * metadata writer.
     */
    public ExtractionLoopFactory(SingletonProvider sessionStore, FixedProvider taskListener, SingletonProvider packStateSupplier, SingletonProvider main, SingletonProvider supplier, SingletonProvider main2, SingletonProvider supplier2, SingletonProvider additionalOutputsSupplier, SingletonProvider ioConsumer) {
        this.sessionStore = sessionStore;
        this.taskListener = taskListener;
        this.packStateSupplier = packStateSupplier;
        this.creator = main;
        this.chunkMergerProvider = supplier;
        this.patchApplierProvider = main2;
        this.sliceWriterProvider = supplier2;
        this.fileStore = additionalOutputsSupplier;
        this.readerCreator = ioConsumer;
    }

    @Override
    public final Object get() {
        // Providers are read in constructor order on each call. A value of the wrong type fails
        // with ClassCastException when the ExtractionLoop is constructed.
        Object sessionManager = this.sessionStore.get();
        LazyProvider generatedComponent = new LazyProvider(this.taskListener);
        SingletonProvider listenerProvider = new SingletonProvider(generatedComponent);
        Object extractor = this.packStateSupplier.get();
        Object storageHelper = this.creator.get();
        Object chunkMerger = this.chunkMergerProvider.get();
        Object patchApplier = this.patchApplierProvider.get();
        Object sliceWriter = this.sliceWriterProvider.get();
        Object binding = this.fileStore.get();
        Object metadataWriter = this.readerCreator.get();
        return new ExtractionLoop((SessionManager) sessionManager, listenerProvider, (PackExtractor) extractor, (PackStorageHelper) storageHelper, (ChunkMerger) chunkMerger, (PatchApplier) patchApplier, (SliceWriter) sliceWriter, (FragmentSettingsTabBinding) binding, (PackMetadataWriter) metadataWriter);
    }
}
