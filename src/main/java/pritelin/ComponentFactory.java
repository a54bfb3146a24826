package pritelin;

import app.remote.MobileApi;

import app.usecase.GetPriteLinUseCase;

import campaign.GetContestCampaignInfoUseCase;

import dagger.internal.Factory;
import di.base.Provider;

public final class ComponentFactory implements Factory {
    public final int kind;
    public final Provider provider;

    /**
     * kind 0 needs a GetPriteLinUseCase provider and any other kind a MobileApi provider. A
     * mismatch throws ClassCastException in get().
     */
    public ComponentFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new PriteLinViewModel((GetPriteLinUseCase) this.provider.get());
            default:
                return new GetContestCampaignInfoUseCase((MobileApi) this.provider.get());
        }
    }
}
