/*
 * Immutable update info that holds only whether the update is forced, set at construction.
 */
package com.ixrazo.core.update.model;

/**
 * 版本更新信息
 */
public class UpdateModel {

    /**
     * 是否强制更新
     */
    private boolean forced;

    public UpdateModel(boolean forced) {
        this.forced = forced;
    }

    public boolean isForced() {
        return forced;
    }
}
