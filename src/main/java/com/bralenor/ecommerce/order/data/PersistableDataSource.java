package com.bralenor.ecommerce.order.data;

/**
 * Simple way to save and retrieve a persisted entity.
 *
 * @param <T> the type of entity to persist
 */
public interface PersistableDataSource<T> {

    /**
     * Retrieve the persisted entity;
     * @return the persisted entity
     */
    T getPersistedEntity();

    /**
     * Save the given entity to persistence
     * @param t the entity to save
     */
    void persistEntity(T t);

}
