/*
 * Connects reading works with an external audio check service. checkAudio posts the work id and
 * audio url as JSON to the configured xiaoai.url and returns the parsed JSON reply unchanged.
 * checkNotify applies the service's later verdict to the stored work.
 */
package cn.gallatec.reader.base.service;

import cn.gallatec.reader.base.enums.BaseStatusEnum;
import cn.gallatec.reader.base.repository.UserReadRepository;
import cn.gallatec.reader.base.vo.XiaoAiSyncReq;
import cn.gallatec.reader.common.result.ApiResult;

import java.util.Map;

import org.springframework.beans.factory.annotation.*;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClient;

@Service
public class XiaoAiService {

  @Value("${xiaoai.url}")
  private String xiaoAiUrl;

  @Autowired
  private UserReadRepository userReadRepository;

  public ApiResult<Map<?, ?>> checkAudio(Long id, String url) {
    return ApiResult.ok(RestClient.create().post().uri(xiaoAiUrl).contentType(MediaType.APPLICATION_JSON)
        .body(Map.of("id", id, "url", url)).retrieve().body(Map.class));
  }

  public void checkNotify(XiaoAiSyncReq req) {
    userReadRepository.findById(req.getId()).ifPresent(userRead -> {
      // Status 0 enables the work as NORMAL; any other value, null included, disables it, and an
      // unknown id is ignored silently.
      userRead.setStatus(Integer.valueOf(0).equals(req.getStatus()) ? BaseStatusEnum.NORMAL : BaseStatusEnum.DISABLE);
      userReadRepository.save(userRead);
    });
  }
}
