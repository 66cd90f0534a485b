/*
 * Spring Data repository giving standard CRUD, paging and query-by-example over activities.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.Activity;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ActivityRepository extends JpaRepository<Activity, Long> {
}
