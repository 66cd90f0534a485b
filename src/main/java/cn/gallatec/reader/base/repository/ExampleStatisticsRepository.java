/*
 * Repository for the per-day example statistics rows written by StatisticsService.allStatistics.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.ExampleStatistics;

import java.util.List;

import org.springframework.data.jpa.repository.*;

public interface ExampleStatisticsRepository extends JpaRepository<ExampleStatistics, Long> {

  /**
   * Derived delete of all rows for one day; it must run inside a transaction.
   */
  void deleteByDay(String day);

  /**
   * Sums counts per type for one day as [type, sum] rows; a null channel covers all channels, and
   * sumByGrade below works the same way.
   */
  @Query("select e.type, sum(e.count) from ExampleStatistics e"
      + " where e.day = ?1 and (?2 is null or e.channel = ?2) group by e.type")
  List<Object[]> sumByType(String day, String channel);

  @Query("select e.grade, sum(e.count) from ExampleStatistics e"
      + " where e.day = ?1 and (?2 is null or e.channel = ?2) group by e.grade")
  List<Object[]> sumByGrade(String day, String channel);
}
