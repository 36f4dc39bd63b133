package com.bralenor.mobile.sdk.data;

/**
 * A generic interface to represent any object that could potentially be saved.
 */
public interface PersistableDataSource<T> {
  /**
   * Implementations decide where the entity lives; the in-app one keeps it in a field only.
   */
  public void persistEntity(T entity);

  public T getPersistedEntity();
}
