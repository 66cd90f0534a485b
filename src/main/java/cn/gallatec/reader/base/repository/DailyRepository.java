/*
 * Shared count queries for entities with channel and uid columns; @NoRepositoryBean keeps Spring
 * from creating a bean for the generic type, and #{#entityName} resolves to each subtype's entity.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.common.enums.GradeEnum;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.*;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface DailyRepository<T> extends JpaRepository<T, Long> {

  /**
   * Counts rows created in the half-open range [start, end); a null channel turns the channel
   * filter off.
   */
  @Query("select count(e) from #{#entityName} e where e.gmtCreated >= ?1 and e.gmtCreated < ?2"
      + " and (?3 is null or e.channel = ?3)")
  long countCreated(LocalDateTime start, LocalDateTime end, String channel);

  /**
   * Returns [uid, count] rows; the left join keeps rows with no matching User, but a non-null
   * grade then drops them.
   */
  @Query("select e.uid, count(e) from #{#entityName} e left join User u on u.uid = e.uid"
      + " where e.gmtCreated >= ?1 and e.gmtCreated < ?2"
      + " and (?3 is null or e.channel = ?3) and (?4 is null or u.grade = ?4) group by e.uid")
  List<Object[]> countByUid(LocalDateTime start, LocalDateTime end, String channel, GradeEnum grade);
}
