/*
 * Repository for share logs that adds the daily count queries of DailyRepository.
 */
package cn.gallatec.reader.base.repository;

import cn.gallatec.reader.base.entity.ShareLog;

public interface ShareLogRepository extends DailyRepository<ShareLog> {
}
