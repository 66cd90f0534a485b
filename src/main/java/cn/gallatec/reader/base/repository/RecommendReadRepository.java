/*
 * Spring Data repository with standard CRUD, paging and query-by-example for recommendations.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.RecommendRead;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RecommendReadRepository extends JpaRepository<RecommendRead, Long> {
}
