/*
 * Cache event listener holding a Releaser; each callback only checks that the releaser is
 * non-null, throwing NullPointerException otherwise, and does nothing further.
 */
package app.memory;

import java.util.Objects;

import app.cache.CacheKey;

public final class ResourceReleaser implements CacheEventListener<CacheKey> {

  public final Releaser releaser;

  public ResourceReleaser(Releaser releaser) {
    this.releaser = releaser;
  }

  @Override
  public void onEntryRemoved(CacheKey key) {
    Objects.requireNonNull(releaser);
  }

  @Override
  public void onHit() {
    Objects.requireNonNull(releaser);
  }

  @Override
  public void onMiss() {
    Objects.requireNonNull(releaser);
  }
}
