/*
 * Read-write lock type that adds no behaviour to ReentrantReadWriteLock.
 */
package app.core;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ChunkLock extends ReentrantReadWriteLock {
}
