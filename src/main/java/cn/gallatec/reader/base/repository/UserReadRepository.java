/*
 * Repository for user reads with a day-range finder and a per-grade count over all time.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.UserRead;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.domain.Sort;
import org.springframework.data.jpa.repository.*;

public interface UserReadRepository extends JpaRepository<UserRead, Long> {

  /**
   * Reads created in [start, end), filtered by channel when it is non-null; Spring Data applies
   * the Sort argument to the query.
   */
  @Query("select e from UserRead e where e.gmtCreated >= ?1 and e.gmtCreated < ?2"
      + " and (?3 is null or e.channel = ?3)")
  List<UserRead> findCreated(LocalDateTime start, LocalDateTime end, String channel, Sort sort);

  /**
   * Returns [grade, count] rows; reads with a null grade form their own group.
   */
  @Query("select e.grade, count(e) from UserRead e where (?1 is null or e.channel = ?1) group by e.grade")
  List<Object[]> countByGrade(String channel);
}
