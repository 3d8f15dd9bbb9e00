/*
 * Room DAO over the Repository table, offering a paged title search, an insert that replaces on
 * conflict, and delete by entity.
 */
package models;

import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.Repository;

@Dao
public interface RepositoryDao {
    /**
     * The query string is bound as the LIKE pattern unchanged, so callers add any % wildcards;
     * SQLite's LIKE ignores ASCII case.
     */
    @Query("SELECT * FROM Repository WHERE title LIKE :query ORDER BY title")
    PagingSource<Integer, Repository> search(String query);

    /**
     * Replaces the row with the same id, so an edited repository keeps its row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Repository repository);

    @Delete
    void delete(Repository repository);
}
