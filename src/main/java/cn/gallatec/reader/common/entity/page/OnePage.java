/*
 * Converts between the API's 1-based paging and Spring Data's 0-based pages. pageable builds the
 * request, and of copies a Page's mapped content, total, page number and size into this DTO.
 */
package cn.gallatec.reader.common.entity.page;

import java.util.List;
import java.util.function.Function;

import lombok.Data;
import org.springframework.data.domain.*;

@Data
public class OnePage<T> {

  private List<T> list;
  private long total;
  private int pageNo;
  private int pageSize;

  public static Pageable pageable(Integer pageNo, Integer pageSize, Sort sort) {
    // A null pageNo means the first page and a null pageSize means 10; pageNo 3 becomes index 2,
    // while pageNo 0 gives -1, which PageRequest.of rejects.
    return PageRequest.of(pageNo == null ? 0 : pageNo - 1, pageSize == null ? 10 : pageSize, sort);
  }

  public static <T> OnePage<T> of(Page<T> page) {
    return of(page, Function.identity());
  }

  public static <E, T> OnePage<T> of(Page<E> page, Function<E, T> mapper) {
    OnePage<T> onePage = new OnePage<>();
    onePage.setList(page.map(mapper).getContent());
    onePage.setTotal(page.getTotalElements());
    // Adding 1 turns the index back, so the reply echoes the requested pageNo.
    onePage.setPageNo(page.getNumber() + 1);
    onePage.setPageSize(page.getSize());
    return onePage;
  }
}
